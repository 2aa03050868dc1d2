/*
 * Binds a confirmation screen to a LanguageViewModel: it maps the inflated view tree into numbered
 * slots, wires two buttons to view-model events, and keeps a loading overlay, a toolbar and two
 * step widgets in step with LiveData. Observers and setters only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, refreshes
 * only the views whose masks match, then runs the four included bindings. LiveData values reach
 * the views only once setLifecycleOwner has supplied an owner, which is forwarded to every
 * include.
 */
package app.ui.binding;

import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

import app.listener.ClickHandler;
import app.esim.observer.LanguageViewModel;

public class EsimConfirmationBinding extends PlanLayoutBinding implements ClickHandler.ClickCallback {

    /**
     * Slot 0, the root, holds the progress and toolbar layouts at slots 4 and 5; slot 1, the
     * content frame, holds the stepper and plan-stage layouts at slots 6 and 7. sViewsWithIds adds
     * slots 8 to 17, filling the 18 slots mapped.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final app.ui.binding.ProgressLayoutBinding progressLayout;
    public final android.view.View.OnClickListener mCallback16;
    public final android.view.View.OnClickListener mCallback17;
    /**
     * Starts at -1 so everything counts as pending until invalidateAll narrows it to the
     * full-refresh bit 0x80. Bits 0x1 to 0x40 match observed slots 0 to 6, so a change in slot n
     * sets bit 1 << n.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[]{"progress_layout_with_message", "toolbar_layout"}, new int[]{4, 5}, new int[]{com.orange.esimfortravelers.R.layout.progress_layout_with_message, com.orange.esimfortravelers.R.layout.toolbar_layout});
        sIncludes.setIncludes(1, new String[]{"layout_stepper", "layout_plan_stages"}, new int[]{6, 7}, new int[]{com.orange.esimfortravelers.R.layout.layout_stepper, com.orange.esimfortravelers.R.layout.layout_plan_stages});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.orange.esimfortravelers.R.id.svEsimConfirmation, 8);
        sViewsWithIds.put(com.orange.esimfortravelers.R.id.rootLayout, 9);
        sViewsWithIds.put(com.orange.esimfortravelers.R.id.tvPlanActivated, 10);
        sViewsWithIds.put(com.orange.esimfortravelers.R.id.llPlanLayer, 11);
        sViewsWithIds.put(com.orange.esimfortravelers.R.id.tvSelection, 12);
        sViewsWithIds.put(com.orange.esimfortravelers.R.id.tvPlanName, 13);
        sViewsWithIds.put(com.orange.esimfortravelers.R.id.llPincodeLayer, 14);
        sViewsWithIds.put(com.orange.esimfortravelers.R.id.tvPhoneNumber, 15);
        sViewsWithIds.put(com.orange.esimfortravelers.R.id.tvPhoneNumberValue, 16);
        sViewsWithIds.put(com.orange.esimfortravelers.R.id.tvHighlight, 17);
    }

    public EsimConfirmationBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private EsimConfirmationBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 7 is the number of observed slots, matching cases 0 to 6 in onFieldChange. Each
        // array entry is cast to the type the parent constructor expects, so a layout with a
        // different view type at a slot fails here with ClassCastException.
        super(bindingComponent, root, 7, (androidx.appcompat.widget.AppCompatButton) bindings[2], (androidx.appcompat.widget.AppCompatButton) bindings[3], (android.widget.LinearLayout) bindings[14], (android.widget.LinearLayout) bindings[11], (app.ui.binding.StepperLayoutBinding) bindings[7], (androidx.constraintlayout.widget.ConstraintLayout) bindings[9], (app.ui.binding.StepViewBinding) bindings[6], (android.widget.FrameLayout) bindings[1], (androidx.core.widget.NestedScrollView) bindings[8], (app.ui.binding.ToolbarLayoutBinding) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[17], (androidx.appcompat.widget.AppCompatTextView) bindings[15], (androidx.appcompat.widget.AppCompatTextView) bindings[16], (androidx.appcompat.widget.AppCompatTextView) bindings[10], (androidx.appcompat.widget.AppCompatTextView) bindings[13], (androidx.appcompat.widget.AppCompatTextView) bindings[12]);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.progressLayout = (app.ui.binding.ProgressLayoutBinding) bindings[4];
        if (progressLayout != null) {
            setContainedBinding(progressLayout);
        }
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        if (stepsContent != null) {
            setContainedBinding(stepsContent);
        }
        if (stepIndicator != null) {
            setContainedBinding(stepIndicator);
        }
        this.contentFrame.setTag(null);
        if (toolbar != null) {
            setContainedBinding(toolbar);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mCallback17 = new ClickHandler(this, 2);
        this.mCallback16 = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * ClickHandler calls back with the id given in the constructor: id 1, from the primary button,
     * sets firstEvent and id 2, from the secondary button, sets secondEvent, each with a null
     * value. A tap before a view model is set does nothing.
     */
    @Override
    public final void onClick(int _internalCallbackId, android.view.View view) {
        switch (_internalCallbackId) {
            case 2: {
                LanguageViewModel vm = viewModel;
                boolean b = vm != null;
                if (b) {
                    vm.secondEvent.setValue(null);
                }
                break;
            }
            case 1: {
                LanguageViewModel vm = viewModel;
                boolean b = vm != null;
                if (b) {
                    vm.firstEvent.setValue(null);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving while views are being
        // updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean viewModelLoading = false;
        java.lang.Boolean StepEnabled = null;
        app.ui.binding.ProgressLayoutBinding progressLayoutBinding = progressLayout;
        app.base.BaseViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> liveData2 = null;
        // 0xea joins every bit that forces a re-read from the view model: 0x80 full, 0x40 view
        // model, 0x20 navigation helper, 0x8 loading, 0x2 enabled. Bits 0x1, 0x4 and 0x10 from the
        // includes, set alone, skip this block.
        if ((dirtyFlags & 0xeaL) != 0) {
            // Loading is re-read on a full refresh, a new view model or a loading emission (0xc8).
            // Re-registering slot 3 moves the observer to whatever LiveData the current view model
            // holds; a null view model, LiveData or value leaves viewModelLoading false.
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    liveData2 = viewModel.loading;
                }
                updateLiveDataRegistration(3, liveData2);
                java.lang.Boolean viewModelLoadingValue = null;
                if (liveData2 != null) {
                    viewModelLoadingValue = liveData2.getValue();
                }
                if (viewModelLoadingValue != null) {
                    viewModelLoading = viewModelLoadingValue;
                }
            }
            // Enabled sits two links away, view model to navigation helper to its enabled
            // LiveData, so both links are re-registered (slots 5 and 1) and the value is re-read
            // when either changes, the view model changes or on full refresh (0xe2).
            if ((dirtyFlags & 0xe2L) != 0) {
                app.base.NavigationHelper stepsContentViewModel = null;
                if (viewModel != null) {
                    stepsContentViewModel = viewModel.getNavigationHelper();
                }
                updateRegistration(5, stepsContentViewModel);
                androidx.lifecycle.LiveData<java.lang.Boolean> liveData4 = null;
                if (stepsContentViewModel != null) {
                    liveData4 = stepsContentViewModel.enabled;
                }
                updateLiveDataRegistration(1, liveData4);
                if (liveData4 != null) {
                    StepEnabled = liveData4.getValue();
                }
            }
        }
        // set once after a full invalidation
        if ((dirtyFlags & 0x80L) != 0) {
            this.primaryButton.setOnClickListener(mCallback16);
            this.secondaryButton.setOnClickListener(mCallback17);
            app.ui.binding.StepperLayoutBinding stepperLayoutBinding = stepsContent;
            // The stepper is always given step index 5 and the step indicator is always marked
            // active; the includes render these on their own executeBindings below.
            int stepperLayoutBindingStepIndex3 = 5;
            stepperLayoutBinding.setStepIndex(stepperLayoutBindingStepIndex3);
            app.ui.binding.StepViewBinding stepViewBinding = stepIndicator;
            java.lang.Boolean stepViewBindingActive = true;
            stepViewBinding.setActive(stepViewBindingActive);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            progressLayoutBinding.setLoading(viewModelLoading);
        }
        // Example: if only the enabled LiveData emits, flags are 0x2; 0x2 & 0xc8 is 0, so
        // setLoading is skipped, while 0x2 & 0xe2 is nonzero, so only setStepEnabled runs.
        if ((dirtyFlags & 0xe2L) != 0) {
            stepsContent.setStepEnabled(StepEnabled);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            toolbar.setViewModel(viewModel);
        }
        // Includes run after their inputs are set above, so each shows this pass's values instead
        // of waiting for its own scheduled rebind.
        executeBindingsOn(progressLayoutBinding);
        executeBindingsOn(toolbar);
        executeBindingsOn(stepIndicator);
        executeBindingsOn(stepsContent);
    }

    /**
     * Pending if this binding has dirty bits or any of the four includes has; the first true found
     * is returned.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (stepIndicator.hasPendingBindings()) {
            return true;
        }
        if (stepsContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replacing the flags with 0x80 drops any partial bits, since 0x80 is in every mask in
     * executeBindings and so refreshes every view; the includes are invalidated too, so they
     * redraw in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 128L;
        }
        progressLayout.invalidateAll();
        toolbar.invalidateAll();
        stepIndicator.invalidateAll();
        stepsContent.invalidateAll();
        requestRebind();
    }

    /**
     * Sends a change from observed slot n to a handler that records bit 1 << n; slot numbers must
     * match those passed to updateRegistration and updateLiveDataRegistration. Returning true
     * schedules a rebind, while an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarBinding((app.ui.binding.ToolbarLayoutBinding) object, fieldId);
            case 1:
                return onChangeStepsContentViewModelEnabled((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onChangeStepIndicator((app.ui.binding.StepViewBinding) object, fieldId);
            case 3:
                return onChangeVmLoading((observe.SingleLiveEvent) object, fieldId);
            case 4:
                return onChangeStepsContent((app.ui.binding.StepperLayoutBinding) object, fieldId);
            case 5:
                return onChangeStepsContentViewModel((app.base.NavigationHelper) object, fieldId);
            case 6:
                return onChangeViewModel((LanguageViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler reacts only to field id 0, the whole-object change; any other field id returns
     * false and causes no rebind.
     */
    private boolean onChangeToolbarBinding(app.ui.binding.ToolbarLayoutBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStepsContentViewModelEnabled(androidx.lifecycle.MutableLiveData StepsContentViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStepIndicator(app.ui.binding.StepViewBinding StepIndicator, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmLoading(observe.SingleLiveEvent VmLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStepsContent(app.ui.binding.StepperLayoutBinding StepsContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStepsContentViewModel(app.base.NavigationHelper StepsContentViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(LanguageViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * The owner must reach each include as well, since each one observes its own LiveData.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressLayout.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        stepIndicator.setLifecycleOwner(lifecycleOwner);
        stepsContent.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only variable id 22 is accepted, and it is cast to LanguageViewModel, so another type throws
     * ClassCastException. Registering slot 6 moves the listener to the new object, and bit 0x40
     * makes the next pass re-read loading and enabled and pass it to the toolbar. Any other id
     * returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            updateRegistration(6, (LanguageViewModel) variable);
            this.viewModel = (LanguageViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(22);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
