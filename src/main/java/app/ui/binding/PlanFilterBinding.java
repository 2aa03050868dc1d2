/*
 * Binds a plan-filter screen to an EsimPlansViewModel: the back button sets topUpEvent, a loading
 * overlay follows the loading LiveData, and the plan card and empty frame both follow isLoading.
 * Observers and setVariable set bits in mDirtyFlags and request a rebind. executeBindings copies
 * and clears them under the lock, refreshes only the views whose masks match, then runs the
 * progress and toolbar includes.
 */
package app.ui.binding;

import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

import app.ui.EsimPlansViewModel;
import app.ui2.ViewBindingAdapter;
import app.listener.ClickHandler;

public class PlanFilterBinding extends ChipListBinding implements ClickHandler.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final app.ui.binding.ProgressLayoutBinding progressLayout;
    public final android.view.View.OnClickListener mCallback15;
    /**
     * -1 until invalidateAll sets 0x20. The bits are 0x1 toolbar, 0x2 loading, 0x4 isLoading
     * through slot 2, 0x8 view model, 0x10 isLoading through slot 4 and 0x20 full refresh.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slot 0, the root coordinator, includes the progress layout at slot 5 and slot 1 includes
        // the toolbar at slot 6; sViewsWithIds covers slots 7 to 14, completing the 15 slots
        // mapped.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"progress_layout_with_message"}, new int[]{5}, new int[]{com.orange.esimfortravelers.R.layout.progress_layout_with_message});
        sIncludes.setIncludes(1, new String[]{"toolbar_layout"}, new int[]{6}, new int[]{com.orange.esimfortravelers.R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.orange.esimfortravelers.R.id.planScrollView, 7);
        sViewsWithIds.put(com.orange.esimfortravelers.R.id.filterLayout, 8);
        sViewsWithIds.put(com.orange.esimfortravelers.R.id.titleTravelDestination, 9);
        sViewsWithIds.put(com.orange.esimfortravelers.R.id.destinationChipGroup, 10);
        sViewsWithIds.put(com.orange.esimfortravelers.R.id.titleTypeOfPlan, 11);
        sViewsWithIds.put(com.orange.esimfortravelers.R.id.planTypeChipGroup, 12);
        sViewsWithIds.put(com.orange.esimfortravelers.R.id.planList, 13);
        sViewsWithIds.put(com.orange.esimfortravelers.R.id.chooseTopUpLayout, 14);
    }

    public PlanFilterBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private PlanFilterBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Five observed slots, 0 to 4, match onFieldChange; each cast must agree with the view
        // type found at that slot.
        super(bindingComponent, root, 5, (androidx.appcompat.widget.AppCompatButton) bindings[3], (android.widget.LinearLayout) bindings[14], (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (com.google.android.material.chip.ChipGroup) bindings[10], (androidx.constraintlayout.widget.ConstraintLayout) bindings[8], (android.widget.FrameLayout) bindings[4], (androidx.recyclerview.widget.RecyclerView) bindings[13], (androidx.core.widget.NestedScrollView) bindings[7], (com.google.android.material.chip.ChipGroup) bindings[12], (androidx.appcompat.widget.AppCompatTextView) bindings[9], (androidx.appcompat.widget.AppCompatTextView) bindings[11], (app.ui.binding.ToolbarLayoutBinding) bindings[6]);
        this.backButton.setTag(null);
        this.planCard.setTag(null);
        this.emptyFrame.setTag(null);
        this.progressLayout = (app.ui.binding.ProgressLayoutBinding) bindings[5];
        if (progressLayout != null) {
            setContainedBinding(progressLayout);
        }
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        if (toolbar != null) {
            setContainedBinding(toolbar);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mCallback15 = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * Only one callback exists, so the id is not checked; any click routed here sets topUpEvent to
     * null, and nothing happens while no view model is set.
     */
    @Override
    public final void onClick(int _internalCallbackId, android.view.View view) {
        EsimPlansViewModel vm = viewModel;
        boolean b = vm != null;
        if (b) {
            vm.topUpEvent.setValue(null);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a change that arrives mid-pass set new bits and
        // schedule another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean ViewModelLoading = false;
        java.lang.Boolean ViewModelLoading1 = null;
        java.lang.Boolean ViewModelLoading2 = null;
        app.ui.binding.ProgressLayoutBinding progressLayoutBinding = progressLayout;
        EsimPlansViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> liveData2 = null;
        // 0x3e joins every bit that can change a value read from the view model, so a toolbar
        // change (0x1) alone skips this block.
        if ((dirtyFlags & 0x3eL) != 0) {
            // Loading uses 0x2a, which is full refresh, view model or loading; with no view model
            // or a null value, ViewModelLoading stays false.
            if ((dirtyFlags & 0x2aL) != 0) {
                if (viewModel != null) {
                    liveData2 = viewModel.loading;
                }
                updateLiveDataRegistration(1, liveData2);
                java.lang.Boolean ViewModelLoadingValue = null;
                if (liveData2 != null) {
                    ViewModelLoadingValue = liveData2.getValue();
                }
                if (ViewModelLoadingValue != null) {
                    ViewModelLoading = ViewModelLoadingValue;
                }
            }
            // isLoading is observed twice, in slots 2 and 4, each with its own bit, so one
            // emission sets 0x14. Example: 0x14 passes 0x2c and 0x38 but not 0x2a or 0x28, so the
            // plan card and empty frame are updated while the overlay and toolbar are left alone.
            if ((dirtyFlags & 0x2cL) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading = null;
                if (viewModel != null) {
                    ViewModelIsLoading = viewModel.isLoading;
                }
                updateLiveDataRegistration(2, ViewModelIsLoading);
                // Unlike loading, these values stay null when the view model or LiveData is
                // missing, and the null is passed on to setVisible.
                if (ViewModelIsLoading != null) {
                    ViewModelLoading1 = ViewModelIsLoading.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading1 = null;
                if (viewModel != null) {
                    ViewModelIsLoading1 = viewModel.isLoading;
                }
                updateLiveDataRegistration(4, ViewModelIsLoading1);
                if (ViewModelIsLoading1 != null) {
                    ViewModelLoading2 = ViewModelIsLoading1.getValue();
                }
            }
        }

        // set once after a full invalidation
        if ((dirtyFlags & 0x20L) != 0) {
            this.backButton.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // planCard and emptyFrame get the same isLoading value through different slots, so
            // setVisible receives the same input for both.
            ViewBindingAdapter.setVisible(this.planCard, ViewModelLoading1);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ViewBindingAdapter.setVisible(this.emptyFrame, ViewModelLoading2);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            progressLayoutBinding.setLoading(ViewModelLoading);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The toolbar gets the view model only on full refresh or when it is replaced (0x28).
            toolbar.setViewModel(viewModel);
        }
        // Includes run after their inputs are set, so they draw this pass's values.
        executeBindingsOn(progressLayoutBinding);
        executeBindingsOn(toolbar);
    }

    /**
     * Pending if this binding has bits set or either include still has work.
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
        return false;
    }

    /**
     * Replaces all bits with 0x20, which every mask in executeBindings contains, so every view is
     * refreshed; the includes are invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32L;
        }
        progressLayout.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Sends observed slot n to a handler that sets bit 1 << n and returns true so a rebind is
     * scheduled; only field id 0, a whole-object change, counts. Slots must match those registered
     * in executeBindings and setVariable.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((app.ui.binding.ToolbarLayoutBinding) object, fieldId);
            case 1:
                return onChangeVmLoading((observe.SingleLiveEvent) object, fieldId);
            case 2:
                return onChangeProgressLayoutLoading((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModel((app.ui.EsimPlansViewModel) object, fieldId);
            case 4:
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(app.ui.binding.ToolbarLayoutBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmLoading(observe.SingleLiveEvent VmLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgressLayoutLoading(androidx.lifecycle.MutableLiveData ProgressLayoutLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(app.ui.EsimPlansViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwarding the owner lets each include observe its own LiveData.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressLayout.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Accepts only id 22, cast to EsimPlansViewModel, so another type throws ClassCastException.
     * Slot 3 moves the observer to the new object and bit 0x8 re-reads both LiveData values and
     * updates the toolbar; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            updateRegistration(3, (app.ui.EsimPlansViewModel) variable);
            this.viewModel = (app.ui.EsimPlansViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(22);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
