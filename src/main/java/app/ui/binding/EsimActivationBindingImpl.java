/*
 * Connects a LanguageViewModel, held in stepViewModel, to a screen layout with a button, a stages
 * list and four nested layouts (progress, toolbar, stepper, plan stages). Changes on the model,
 * its loading and stages values, its navigation helper and that helper's stepEnabled arrive
 * through onFieldChange, which sets bits in dirtyFlags. executeBindings takes and clears those
 * bits under the lock, rereads only the values whose masks they touch, pushes them into the views
 * and then flushes each nested binding. setVariable and invalidateAll start a cycle, and the
 * LiveData values are followed only after setLifecycleOwner has been called.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.ClickHandler;
import app.base.NavigationHelper;
import observe.SingleLiveEvent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import app.esim.observer.LanguageViewModel;

/**
 * Implements ClickCallback so the single listener held in clickListener calls back into onClick.
 */
public class EsimActivationBindingImpl extends PlanDetailsBinding implements ClickHandler.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public final ProgressLayoutBinding progressLayout;
    public final View.OnClickListener clickListener;
    /**
     * Bits: 1 toolbar, 2 navigation.stepEnabled, 4 stepView, 8 loading, 16 stepper, 32 navigation,
     * 64 the view model, 128 stages, 256 full refresh. The masks in executeBindings are sums of
     * these, e.g. 328 = 256 + 64 + 8 for the progress layout.
     */
    public long dirtyFlags;

    static {
        // 19 is the size of the array that mapBindings fills: slots 0 to 3 are tagged views, 4 to
        // 7 nested layouts and 8 to 18 views found by id.
        includes = new ViewDataBinding.IncludedLayouts(19);
        // The CoordinatorLayout in slot 0 holds the progress and toolbar includes, placed in slots
        // 4 and 5.
        includes.setIncludes(0, new String[] { "progress_layout_with_message", "toolbar_layout" }, new int[] { 4, 5 },
                new int[] { com.orange.esimfortravelers.R.layout.progress_layout_with_message,
                        com.orange.esimfortravelers.R.layout.toolbar_layout });
        // The FrameLayout in slot 1 holds the stepper and plan stages includes, placed in slots 6
        // and 7.
        includes.setIncludes(1, new String[] { "layout_stepper", "layout_plan_stages" }, new int[] { 6, 7 },
                new int[] { com.orange.esimfortravelers.R.layout.layout_stepper,
                        com.orange.esimfortravelers.R.layout.layout_plan_stages });

        // Views reached only by id, each with a fixed slot in the bindings array that the private
        // constructor casts from.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.orange.esimfortravelers.R.id.svEsimActivation, 8);
        viewsWithIds.put(com.orange.esimfortravelers.R.id.rootLayout, 9);
        viewsWithIds.put(com.orange.esimfortravelers.R.id.guidelineStart, 10);
        viewsWithIds.put(com.orange.esimfortravelers.R.id.guidelineEnd, 11);
        viewsWithIds.put(com.orange.esimfortravelers.R.id.tvPlanName, 12);
        viewsWithIds.put(com.orange.esimfortravelers.R.id.tvEsimActivationPh, 13);
        viewsWithIds.put(com.orange.esimfortravelers.R.id.ivSamsungImage, 14);
        viewsWithIds.put(com.orange.esimfortravelers.R.id.tvSamsungScreen, 15);
        viewsWithIds.put(com.orange.esimfortravelers.R.id.ivHuaweiImage, 16);
        viewsWithIds.put(com.orange.esimfortravelers.R.id.tvHuaweiScreen, 17);
        viewsWithIds.put(com.orange.esimfortravelers.R.id.llActivationSteps, 18);
    }

    /**
     * mapBindings walks root once and returns the 19-slot array, which the private constructor
     * then unpacks.
     */
    public EsimActivationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includes, viewsWithIds));
    }

    private EsimActivationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the local field count, one per onFieldChange case 0 to 7. Each cast must match the
        // slot layout above, or construction fails with ClassCastException.
        super(bindingComponent, root, 8, (AppCompatButton) bindings[3], (Guideline) bindings[11], (Guideline) bindings[10],
                (AppCompatImageView) bindings[16], (AppCompatImageView) bindings[14], (LinearLayoutCompat) bindings[18],
                (StepperLayoutBinding) bindings[7], (ConstraintLayout) bindings[9], (RecyclerView) bindings[2],
                (StepViewBinding) bindings[6], (FrameLayout) bindings[1], (NestedScrollView) bindings[8],
                (ToolbarLayoutBinding) bindings[5], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[17],
                (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[15]);
        // Every bit is set here, but invalidateAll at the end replaces this with 256 before any
        // pass runs.
        this.dirtyFlags = -1L;
        // Tagged views have their lookup tag cleared once they are mapped.
        this.nextButton.setTag(null);
        this.progressLayout = (ProgressLayoutBinding) bindings[4];
        if (this.progressLayout != null) {
            // setContainedBinding makes this binding the parent of the nested one, so a rebind
            // requested by the child goes through this binding's scheduling.
            setContainedBinding(this.progressLayout);
        }
        ((CoordinatorLayout) bindings[0]).setTag(null);
        if (this.stepperLayout != null) {
            setContainedBinding(this.stepperLayout);
        }
        this.stagesList.setTag(null);
        if (this.planStagesLayout != null) {
            setContainedBinding(this.planStagesLayout);
        }
        this.progressContainer.setTag(null);
        if (this.toolbarLayout != null) {
            setContainedBinding(this.toolbarLayout);
        }
        // Lets the library find this binding again from the root view, for example through
        // DataBindingUtil.getBinding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Single click listener for the button. Its id 1 is passed to onClick, which does not read
        // it.
        this.clickListener = new ClickHandler(this, 1);
        // Sets the full-refresh bit, invalidates the nested layouts and schedules the first pass.
        invalidateAll();
    }

    @Override // ClickHandler.ClickCallback
    public final void onClick(int sourceId, View callbackArg_0) {
        // The model is read once into a local, so the null check and the call see the same
        // instance. With no model the click is dropped.
        LanguageViewModel viewModel = this.stepViewModel;
        if (viewModel != null) {
            // Setting a null value works as a signal to backEvent's observers; the value itself
            // carries no data.
            viewModel.backEvent.setValue(null);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        ItemBinding priceLabel;
        androidx.databinding.ObservableList stages;
        boolean stepEnabled;
        Boolean stepEnabledValue;
        // Taking and clearing the bits under the lock means a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once so every branch below works on the same model.
        LanguageViewModel viewModel = this.stepViewModel;
        // 490 is the union of the three value masks 448, 328 and 354. When none of those bits is
        // set, all computed values keep their null or false defaults.
        if ((490 & dirtyFlags) != 0) {
            // 448 = 256 + 128 + 64: full refresh, a new model or a change in the stages list.
            if ((448 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    priceLabel = viewModel.priceLabel;
                    stages = viewModel.stages;
                } else {
                    priceLabel = null;
                    stages = null;
                }
                // Registers stages at local id 7 so list changes set bit 128. Registering null
                // removes the listener from a previous model's list.
                updateRegistration(7, stages);
            } else {
                priceLabel = null;
                stages = null;
            }
            // 328 = 256 + 64 + 8: full refresh, a new model or a loading change.
            if ((328 & dirtyFlags) != 0) {
                LiveData loading;
                if (viewModel != null) {
                    loading = viewModel.loading;
                } else {
                    loading = null;
                }
                // Observes loading at local id 3 (bit 8). This takes effect only when a lifecycle
                // owner is set.
                updateLiveDataRegistration(3, loading);
                Boolean loadingValue = null;
                if (loading != null) {
                    loadingValue = (Boolean) loading.getValue();
                }
                // A null or unset loading counts as false, so setLoading always receives a plain
                // boolean.
                stepEnabled = loadingValue != null ? loadingValue.booleanValue() : false;
            } else {
                stepEnabled = false;
            }
            // 354 = 256 + 64 + 32 + 2: full refresh, a new model, a navigation change or a
            // stepEnabled change.
            if ((354 & dirtyFlags) != 0) {
                // navigation() is called again on each such pass. Its result is observed at local
                // id 5 and its stepEnabled LiveData at local id 1, so replacing either one is
                // picked up.
                NavigationHelper navigation = viewModel != null ? viewModel.navigation() : null;
                updateRegistration(5, navigation);
                LiveData stepEnabledEvent = navigation != null ? navigation.stepEnabled : null;
                updateLiveDataRegistration(1, stepEnabledEvent);
                // Kept as a nullable Boolean: a missing helper or an unset value reaches
                // setStepEnabled as null, not false.
                stepEnabledValue = null;
                if (stepEnabledEvent != null) {
                    stepEnabledValue = (Boolean) stepEnabledEvent.getValue();
                }
            } else {
                stepEnabledValue = null;
            }
        } else {
            // These defaults are never applied, because every setter below is guarded by a mask
            // that one of the branches above has computed for.
            priceLabel = null;
            stages = null;
            stepEnabled = false;
            stepEnabledValue = null;
        }
        // Runs only on a full refresh from invalidateAll. The listener, step index 4 and active
        // flag are set once per invalidation, not on each value change.
        if ((256 & dirtyFlags) != 0) {
            this.nextButton.setOnClickListener(this.clickListener);
            this.stepperLayout.setStepIndex(4);
            this.planStagesLayout.setActive(Boolean.TRUE);
        }
        if ((328 & dirtyFlags) != 0) {
            this.progressLayout.setLoading(stepEnabled);
        }
        if ((354 & dirtyFlags) != 0) {
            this.stepperLayout.setStepEnabled(stepEnabledValue);
        }
        if ((448 & dirtyFlags) != 0) {
            // Rebuilds the list adapter from the item binding and the observable list. The
            // remaining null arguments leave the optional adapter settings to the library.
            BindingRecyclerViewAdapters.setAdapter(this.stagesList, priceLabel, stages, null, null, null, null);
        }
        // 320 = 256 + 64: the toolbar gets the model on a full refresh or when a new model is set.
        if ((320 & dirtyFlags) != 0) {
            this.toolbarLayout.setViewModel(viewModel);
        }
        // Flushes each nested binding now, so its views show the values just set, in this same
        // pass.
        executeBindingsOn(this.progressLayout);
        executeBindingsOn(this.toolbarLayout);
        executeBindingsOn(this.planStagesLayout);
        executeBindingsOn(this.stepperLayout);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // Own bits are checked first under the lock. Pending work in any nested binding also marks
        // the whole tree as pending.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.progressLayout.hasPendingBindings() || this.toolbarLayout.hasPendingBindings() ||
                this.planStagesLayout.hasPendingBindings() || this.stepperLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 256 lies inside every mask in executeBindings, so any other
            // bits would add nothing.
            this.dirtyFlags = 256L;
        }
        this.progressLayout.invalidateAll();
        this.toolbarLayout.invalidateAll();
        this.planStagesLayout.invalidateAll();
        this.stepperLayout.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration or updateLiveDataRegistration. Case k
        // sets bit 1 << k, e.g. case 3 (loading) sets 8 and case 7 (stages) sets 128.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarLayoutBinding) object, fieldId);
            case 1:
                return onChangeNavigationStepEnabled((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onChangeStepView((StepViewBinding) object, fieldId);
            case 3:
                return onChangeViewModelLoading((SingleLiveEvent) object, fieldId);
            case 4:
                return onChangeStepper((StepperLayoutBinding) object, fieldId);
            case 5:
                return onChangeNavigation((NavigationHelper) object, fieldId);
            case 6:
                return onChangeStepViewModel((LanguageViewModel) object, fieldId);
            case 7:
                return onChangeViewModelStages((androidx.databinding.ObservableList) object, fieldId);
            // Ids with no registration report no change.
            default:
                return false;
        }
    }

    /**
     * Each handler counts only fieldId 0 as a change. Any other property id returns false and
     * leaves dirtyFlags as it is.
     */
    private boolean onChangeToolbar(ToolbarLayoutBinding toolbar, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Bit 2 reruns only the stepper branch (354).
     */
    private boolean onChangeNavigationStepEnabled(androidx.lifecycle.MutableLiveData stepEnabledData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeStepView(StepViewBinding stepView, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Bit 8 reruns only the progress branch (328).
     */
    private boolean onChangeViewModelLoading(SingleLiveEvent singleLiveEvent, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeStepper(StepperLayoutBinding stepper, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Bit 32 reruns the stepper branch, so stepEnabled is read again from the current helper.
     */
    private boolean onChangeNavigation(NavigationHelper navigation, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Bit 64 is also what setVariable sets, so a change on the model and a new model redo the same
     * branches.
     */
    private boolean onChangeStepViewModel(LanguageViewModel viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Bit 128 refreshes only the adapter branch (448).
     */
    private boolean onChangeViewModelStages(androidx.databinding.ObservableList stagesList, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to each nested binding too. LiveData values such as loading are
        // followed only while an owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        this.progressLayout.setLifecycleOwner(lifecycleOwner);
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
        this.planStagesLayout.setLifecycleOwner(lifecycleOwner);
        this.stepperLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 22 is handled. Returning false tells the caller that this binding has
        // no variable with that id.
        if (22 != variableId) {
            return false;
        }
        LanguageViewModel viewModel = (LanguageViewModel) variable;
        // Registers the new model at local id 6 before storing it, so its own change notifications
        // set bit 64. The listener on any previous model is replaced.
        updateRegistration(6, viewModel);
        this.stepViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        // Notifies listeners on this binding that variable 22 changed, then schedules the pass
        // that reads the new model.
        notifyPropertyChanged(22);
        requestRebind();
        return true;
    }
}
