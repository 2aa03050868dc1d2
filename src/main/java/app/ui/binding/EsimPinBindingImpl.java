/*
 * Connects a LanguageViewModel, held in stateViewModel, to a screen layout with a submit button,
 * two text views and five nested layouts (progress, download progress, toolbar, stepper, plan
 * stages). onFieldChange turns changes on the model and on its observed values (downloading,
 * loading, subtitle, title, buttonEnabled, the navigation helper and its stepEnabled) into bits in
 * dirtyFlags. executeBindings takes and clears those bits under the lock, rereads only the values
 * whose masks they touch, updates the matching views and then flushes the nested bindings.
 * setVariable and invalidateAll start a cycle, and LiveData values are followed only after
 * setLifecycleOwner has been called.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.ui2.ViewBindingAdapter;
import app.listener.ClickHandler;
import app.base.NavigationHelper;
import observe.SingleLiveEvent;
import app.esim.observer.LanguageViewModel;

/**
 * Clicks on the submit button come back through ClickCallback.onClick.
 */
public class EsimPinBindingImpl extends CheckoutBinding implements ClickHandler.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public final ProgressLayoutBinding progressLayout;
    public final AbstractProgressMessageBinding downloadProgress;
    public final View.OnClickListener clickListener;
    /**
     * Bits: 1 toolbar, 2 downloading, 4 stepEnabled, 8 stepView, 16 loading, 32 stepper, 64
     * subtitle, 128 title, 256 buttonEnabled, 512 navigation, 1024 the view model, 2048 full
     * refresh. Every value mask below contains 3072 = 2048 + 1024.
     */
    public long dirtyFlags;

    static {
        // 19 is the size of the array that mapBindings fills: slots 0 to 5 are tagged views, 6 to
        // 10 nested layouts and 11 to 18 views found by id.
        includes = new ViewDataBinding.IncludedLayouts(19);
        // The CoordinatorLayout in slot 0 holds the progress and toolbar includes, placed in slots
        // 6 and 7.
        includes.setIncludes(0, new String[] { "progress_layout_with_message", "toolbar_layout" }, new int[] { 6, 7 },
                new int[] { com.orange.esimfortravelers.R.layout.progress_layout_with_message,
                        com.orange.esimfortravelers.R.layout.toolbar_layout });
        // The ConstraintLayout in slot 1 holds the download progress include, placed in slot 10.
        includes.setIncludes(1, new String[] { "layout_esim_download_progress" }, new int[] { 10 },
                new int[] { com.orange.esimfortravelers.R.layout.layout_esim_download_progress });
        // The FrameLayout in slot 2 holds the stepper and plan stages includes, placed in slots 8
        // and 9.
        includes.setIncludes(2, new String[] { "layout_stepper", "layout_plan_stages" }, new int[] { 8, 9 },
                new int[] { com.orange.esimfortravelers.R.layout.layout_stepper,
                        com.orange.esimfortravelers.R.layout.layout_plan_stages });

        // Views reached only by id, each with a fixed slot that the private constructor casts
        // from.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.orange.esimfortravelers.R.id.svPinCode, 11);
        viewsWithIds.put(com.orange.esimfortravelers.R.id.rootLayout, 12);
        viewsWithIds.put(com.orange.esimfortravelers.R.id.llPlanLayer, 13);
        viewsWithIds.put(com.orange.esimfortravelers.R.id.tvSelection, 14);
        viewsWithIds.put(com.orange.esimfortravelers.R.id.llPincodeLayer, 15);
        viewsWithIds.put(com.orange.esimfortravelers.R.id.tvYourPincode, 16);
        viewsWithIds.put(com.orange.esimfortravelers.R.id.ivSuggestion, 17);
        viewsWithIds.put(com.orange.esimfortravelers.R.id.tvHighlightSubTitle, 18);
    }

    public EsimPinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root once and returns the 19-slot array, which the private constructor
        // unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includes, viewsWithIds));
    }

    private EsimPinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the local field count, one per onFieldChange case 0 to 10. Each cast must match
        // the slot layout above, or construction fails with ClassCastException.
        super(bindingComponent, root, 11, (AppCompatButton) bindings[5], (AppCompatImageView) bindings[17],
                (LinearLayout) bindings[15], (LinearLayout) bindings[13], (StepperLayoutBinding) bindings[9],
                (ConstraintLayout) bindings[12], (StepViewBinding) bindings[8], (FrameLayout) bindings[2],
                (NestedScrollView) bindings[11], (ToolbarLayoutBinding) bindings[7], (AppCompatTextView) bindings[18],
                (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[14],
                (AppCompatTextView) bindings[16]);
        // Every bit is set here, but invalidateAll at the end replaces this with 2048 before any
        // pass runs.
        this.dirtyFlags = -1L;
        this.submitButton.setTag(null);
        this.progressLayout = (ProgressLayoutBinding) bindings[6];
        if (this.progressLayout != null) {
            setContainedBinding(this.progressLayout);
        }
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // downloadProgress is a nested binding kept by this class rather than by the superclass.
        // This class therefore also invalidates it, flushes it and hands it the lifecycle owner.
        this.downloadProgress = (AbstractProgressMessageBinding) bindings[10];
        if (this.downloadProgress != null) {
            // Makes this binding the parent of the nested one, so a rebind the child requests goes
            // through this binding.
            setContainedBinding(this.downloadProgress);
        }
        if (this.stepperLayout != null) {
            setContainedBinding(this.stepperLayout);
        }
        if (this.planStagesLayout != null) {
            setContainedBinding(this.planStagesLayout);
        }
        this.loadingContainer.setTag(null);
        if (this.toolbarLayout != null) {
            setContainedBinding(this.toolbarLayout);
        }
        this.subtitleText.setTag(null);
        this.messageText.setTag(null);
        // Lets the library find this binding again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Single click listener for the submit button. onClick ignores its id 1.
        this.clickListener = new ClickHandler(this, 1);
        // Sets the full-refresh bit, invalidates all five nested bindings and schedules the first
        // pass.
        invalidateAll();
    }

    @Override // ClickHandler.ClickCallback
    public final void onClick(int sourceId, View callbackArg_0) {
        // The model is read once into a local, so the null check and the call see the same
        // instance. With no model the click does nothing.
        LanguageViewModel viewModel = this.stateViewModel;
        if (viewModel != null) {
            viewModel.onContinue();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        Drawable submitButtonBackgroundDrawable;
        String subtitleTextValue;
        String messageTextValue;
        Boolean stepEnabledValue;
        boolean newCompulsoryOrIsLink;
        boolean stepEnabledOptional;
        // Taking and clearing the bits under the lock means a change during this pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LanguageViewModel viewModel = this.stateViewModel;
        // 4054 is the union of the value masks 3074, 3088, 3136, 3200, 3328 and 3588. When none of
        // those bits is set, every value keeps its null or false default.
        if ((4054 & dirtyFlags) != 0) {
            // 3074 = 2048 + 1024 + 2: full refresh, a new model or a downloading change.
            if ((3074 & dirtyFlags) != 0) {
                LiveData downloading;
                if (viewModel != null) {
                    downloading = viewModel.downloading;
                } else {
                    downloading = null;
                }
                // Observes downloading at local id 1 (bit 2). This takes effect only when a
                // lifecycle owner is set.
                updateLiveDataRegistration(1, downloading);
                Boolean downloadingValue = null;
                if (downloading != null) {
                    downloadingValue = (Boolean) downloading.getValue();
                }
                // A null or unset downloading becomes false before it reaches
                // downloadProgress.setLoading.
                newCompulsoryOrIsLink = downloadingValue != null ? downloadingValue.booleanValue() : false;
            } else {
                newCompulsoryOrIsLink = false;
            }
            // 3088 = 3072 + 16. loading is observed at local id 4, and null or unset counts as
            // false.
            if ((3088 & dirtyFlags) != 0) {
                LiveData loading;
                if (viewModel != null) {
                    loading = viewModel.loading;
                } else {
                    loading = null;
                }
                updateLiveDataRegistration(4, loading);
                Boolean loadingValue = null;
                if (loading != null) {
                    loadingValue = (Boolean) loading.getValue();
                }
                stepEnabledOptional = loadingValue != null ? loadingValue.booleanValue() : false;
            } else {
                stepEnabledOptional = false;
            }
            // 3136 = 3072 + 64. subtitle is observed at local id 6, and a null model or field
            // leaves the text value null.
            if ((3136 & dirtyFlags) != 0) {
                androidx.databinding.ObservableField subtitle = viewModel != null ? viewModel.subtitle : null;
                updateRegistration(6, subtitle);
                subtitleTextValue = subtitle != null ? (String) subtitle.get() : null;
            } else {
                subtitleTextValue = null;
            }
            // 3200 = 3072 + 128. title is observed at local id 7 and its value ends up in
            // messageText.
            if ((3200 & dirtyFlags) != 0) {
                androidx.databinding.ObservableField title = viewModel != null ? viewModel.title : null;
                updateRegistration(7, title);
                messageTextValue = title != null ? (String) title.get() : null;
            } else {
                messageTextValue = null;
            }
            // 3328 = 3072 + 256: full refresh, a new model or a buttonEnabled change.
            long backgroundFlags = dirtyFlags & 3328;
            if (backgroundFlags != 0) {
                androidx.databinding.ObservableField buttonEnabled = viewModel != null ? viewModel.buttonEnabled : null;
                updateRegistration(8, buttonEnabled);
                Boolean buttonEnabledObject = buttonEnabled != null ? (Boolean) buttonEnabled.get() : null;
                // A null field or value counts as false. For example, an unset buttonEnabled gives
                // btn_main_disabled, while true gives btn_main_default, loaded through the
                // button's context.
                boolean buttonEnabledValue = buttonEnabledObject != null ? buttonEnabledObject.booleanValue() : false;
                if (backgroundFlags != 0) {
                    dirtyFlags |= buttonEnabledValue ? 8192L : 4096L;
                }
                submitButtonBackgroundDrawable = AppCompatResources.getDrawable(this.submitButton.getContext(),
                        buttonEnabledValue ? com.orange.esimfortravelers.R.drawable.btn_main_default
                                : com.orange.esimfortravelers.R.drawable.btn_main_disabled);
            } else {
                submitButtonBackgroundDrawable = null;
            }
            // 3588 = 3072 + 512 + 4. navigation() is called again and its result is observed at
            // local id 9, with its stepEnabled at local id 2, so replacing either one is picked
            // up.
            if ((3588 & dirtyFlags) != 0) {
                NavigationHelper navigation = viewModel != null ? viewModel.navigation() : null;
                updateRegistration(9, navigation);
                LiveData event = navigation != null ? navigation.stepEnabled : null;
                updateLiveDataRegistration(2, event);
                // Stays a nullable Boolean: a missing helper or an unset value reaches
                // setStepEnabled as null.
                stepEnabledValue = null;
                if (event != null) {
                    stepEnabledValue = (Boolean) event.getValue();
                }
            } else {
                stepEnabledValue = null;
            }
        } else {
            // These defaults are never applied, because each setter below is guarded by a mask
            // that one of the branches above has computed for.
            stepEnabledValue = null;
            submitButtonBackgroundDrawable = null;
            subtitleTextValue = null;
            messageTextValue = null;
            newCompulsoryOrIsLink = false;
            stepEnabledOptional = false;
        }
        // Same mask as the branch that picked the drawable, so the background changes only right
        // after it is recomputed.
        if ((3328 & dirtyFlags) != 0) {
            this.submitButton.setBackground(submitButtonBackgroundDrawable);
        }
        // Runs only on a full refresh: the listener, step index 3 and active flag are set once per
        // invalidateAll.
        if ((2048 & dirtyFlags) != 0) {
            this.submitButton.setOnClickListener(this.clickListener);
            this.stepperLayout.setStepIndex(3);
            this.planStagesLayout.setActive(Boolean.TRUE);
        }
        if ((3088 & dirtyFlags) != 0) {
            this.progressLayout.setLoading(stepEnabledOptional);
        }
        if ((3074 & dirtyFlags) != 0) {
            this.downloadProgress.setLoading(newCompulsoryOrIsLink);
        }
        if ((3588 & dirtyFlags) != 0) {
            this.stepperLayout.setStepEnabled(stepEnabledValue);
        }
        // 3072: the toolbar gets the model on a full refresh or when a new model is set.
        if ((3072 & dirtyFlags) != 0) {
            this.toolbarLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 3136) != 0) {
            // The subtitle goes through the app's own adapter. The title below uses the library
            // adapter, which skips setText when the text has not changed.
            ViewBindingAdapter.setText(this.subtitleText, subtitleTextValue);
        }
        if ((dirtyFlags & 3200) != 0) {
            TextViewBindingAdapter.setText(this.messageText, messageTextValue);
        }
        // Flushes every nested binding, downloadProgress included, so their views show the values
        // just set in this pass.
        executeBindingsOn(this.progressLayout);
        executeBindingsOn(this.toolbarLayout);
        executeBindingsOn(this.planStagesLayout);
        executeBindingsOn(this.stepperLayout);
        executeBindingsOn(this.downloadProgress);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // Own bits are checked first under the lock. Pending work in any of the five nested
        // bindings also counts.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.progressLayout.hasPendingBindings() || this.toolbarLayout.hasPendingBindings() ||
                this.planStagesLayout.hasPendingBindings() || this.stepperLayout.hasPendingBindings() ||
                this.downloadProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 2048 lies inside every mask in executeBindings, so it alone
            // triggers a full pass.
            this.dirtyFlags = 2048L;
        }
        this.progressLayout.invalidateAll();
        this.toolbarLayout.invalidateAll();
        this.planStagesLayout.invalidateAll();
        this.stepperLayout.invalidateAll();
        this.downloadProgress.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case k sets bit 1 << k, e.g. case 8 (buttonEnabled) sets 256 and case 10 (the model)
        // sets 1024.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarLayoutBinding) object, fieldId);
            case 1:
                return onChangeViewModelDownloading((SingleLiveEvent) object, fieldId);
            case 2:
                return onChangeNavigationStepEnabled((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return onChangeStepView((StepViewBinding) object, fieldId);
            case 4:
                return onChangeViewModelLoading((SingleLiveEvent) object, fieldId);
            case 5:
                return onChangeStepper((StepperLayoutBinding) object, fieldId);
            case 6:
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField) object, fieldId);
            case 7:
                return onChangeViewModelTitle((androidx.databinding.ObservableField) object, fieldId);
            case 8:
                return onChangeViewModelButtonEnabled((androidx.databinding.ObservableField) object, fieldId);
            case 9:
                return onChangeNavigation((NavigationHelper) object, fieldId);
            case 10:
                return onChangeStepViewModel((LanguageViewModel) object, fieldId);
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
     * Bit 2 reruns only the download progress branch (3074).
     */
    private boolean onChangeViewModelDownloading(SingleLiveEvent singleLiveEvent, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 4 reruns only the stepper branch (3588).
     */
    private boolean onChangeNavigationStepEnabled(androidx.lifecycle.MutableLiveData stepEnabledData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeStepView(StepViewBinding stepView, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Bit 16 reruns only the progress branch (3088).
     */
    private boolean onChangeViewModelLoading(SingleLiveEvent singleLiveEvent, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeStepper(StepperLayoutBinding stepper, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Bit 64 reruns only the subtitle branch (3136).
     */
    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField subtitleField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Bit 128 reruns only the title branch (3200).
     */
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField titleField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Bit 256 reruns only the background branch (3328).
     */
    private boolean onChangeViewModelButtonEnabled(androidx.databinding.ObservableField buttonEnabledField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Bit 512 reruns the stepper branch, so stepEnabled is read again from the current helper.
     */
    private boolean onChangeNavigation(NavigationHelper navigation, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        return true;
    }

    /**
     * Bit 1024 lies in every value mask, so a change on the model rereads all of its values.
     */
    private boolean onChangeStepViewModel(LanguageViewModel viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to all five nested bindings. LiveData values such as downloading and
        // loading are followed only while an owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        this.progressLayout.setLifecycleOwner(lifecycleOwner);
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
        this.planStagesLayout.setLifecycleOwner(lifecycleOwner);
        this.stepperLayout.setLifecycleOwner(lifecycleOwner);
        this.downloadProgress.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 22 is handled. Returning false tells the caller that this binding has
        // no variable with that id.
        if (22 != variableId) {
            return false;
        }
        LanguageViewModel viewModel = (LanguageViewModel) variable;
        // Registers the new model at local id 10 before storing it, so its change notifications
        // set bit 1024. The listener on any previous model is replaced.
        updateRegistration(10, viewModel);
        this.stateViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        // Notifies listeners on this binding that variable 22 changed, then schedules the pass
        // that reads the new model.
        notifyPropertyChanged(22);
        requestRebind();
        return true;
    }
}
