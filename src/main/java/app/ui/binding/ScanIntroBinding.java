/*
 * Binds a screen made of a button, an included progress layout, toolbar, stepper and plan-stages
 * layout, driven by a tour view model. setVariable stores the model and observes it in slot 6.
 * executeBindings reads the model's loading LiveData and its navigation helper's stepEnabled
 * LiveData, registers observers on them, and pushes the values into the included bindings before
 * running those bindings. Observer callbacks reach onFieldChange, which turns a slot number into a
 * dirty bit. A click on the button clears the model's navigation event.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.orange.esimfortravelers.R;

import app.base.BaseViewModel;
import app.base.NavigationHelper;
import app.kyc.TourViewModel;
import app.listener.ClickHandler;
import observe.SingleLiveEvent;

public class ScanIntroBinding extends PlanListBinding2 implements ClickHandler.ClickCallback {

    /**
     * Slot 0 (root) holds the progress and toolbar includes at slots 3 and 4; slot 1 holds the
     * stepper and plan-stages includes at 5 and 6. The size 16 matches the count passed to
     * mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Views found only by id fill slots 7 to 15, after slots 0–2 and the four include slots.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Built once in the constructor with source id 1; onClick ignores the id, so every click takes
     * the same path.
     */
    public final View.OnClickListener clickListener;

    /**
     * Unlike the other three includes, this one is not passed to the superclass constructor, yet
     * it is invalidated, executed, queried and given the lifecycle owner the same way.
     */
    @Nullable
    public final ProgressLayoutBinding progressLayout;

    /**
     * Bits 0x1 to 0x40 mirror observer slots 0 to 6 (bit = 1 << slot) and 0x80 marks a full
     * rebind; the initial -1 is overwritten by invalidateAll at the end of the constructor.
     */
    public long dirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0,
                new String[]{"progress_layout_with_message", "toolbar_layout"},
                new int[]{3, 4},
                new int[]{R.layout.progress_layout_with_message, R.layout.toolbar_layout});
        sIncludes.setIncludes(1,
                new String[]{"layout_stepper", "layout_plan_stages"},
                new int[]{5, 6},
                new int[]{R.layout.layout_stepper, R.layout.layout_plan_stages});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.svCaptureIntro, 7);
        sViewsWithIds.put(R.id.rootLayout, 8);
        sViewsWithIds.put(R.id.ivPayment, 9);
        sViewsWithIds.put(R.id.tvPayment, 10);
        sViewsWithIds.put(R.id.paymentBarrier, 11);
        sViewsWithIds.put(R.id.tvAccepted, 12);
        sViewsWithIds.put(R.id.tvScan, 13);
        sViewsWithIds.put(R.id.tvScanMessage, 14);
        sViewsWithIds.put(R.id.ivScan, 15);
    }

    public ScanIntroBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ScanIntroBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 7 as the local field count, matching the slots 0–6 handled in onFieldChange; the
        // array indices follow the slot layout set up in the static block.
        super(bindingComponent, root, 7, (AppCompatButton) bindings[2], (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[15], (Barrier) bindings[11], (StepperLayoutBinding) bindings[6], (ConstraintLayout) bindings[8], (StepViewBinding) bindings[5], (FrameLayout) bindings[1], (NestedScrollView) bindings[7], (ToolbarLayoutBinding) bindings[4], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[14]);
        this.button.setTag(null);
        this.progressLayout = (ProgressLayoutBinding) bindings[3];
        // Registers each include as a child of this binding.
        setContainedBinding(this.progressLayout);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setContainedBinding(this.planHeader);
        setContainedBinding(this.planSection);
        this.helpContainer.setTag(null);
        setContainedBinding(this.toolbar);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Created before invalidateAll so the first pass can attach it to the button.
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The model is read at click time, so a click before setVariable, or after it was set to
        // null, does nothing.
        TourViewModel tourViewModel = this.mViewModel;
        boolean onIntroClickedJavaLangBooleanViewId = tourViewModel != null;
        if (onIntroClickedJavaLangBooleanViewId) {
            tourViewModel.navigationEvent.setValue(null);
        }
    }

    @Override
    public void executeBindings() {
        long flag;
        // Snapshot and clear under the lock, so a setter or observer firing mid-pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            flag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Fallbacks when the model, the LiveData or its value is null: loading becomes false and
        // stepEnabled stays null.
        boolean loading = false;
        BaseViewModel viewModel = this.mViewModel;
        Boolean stepEnabled = null;
        // 0xea is the union of the two inner masks (0xc8 | 0xe2), so the lookups run only when a
        // value will be written below.
        if ((0xeaL & flag) != 0L) {
            // 0xc8 means full rebind, new model or loading LiveData (slot 3). For example, loading
            // emits, bit 0x8 is set, and this block and the progress update run. The stepEnabled
            // blocks (0xe2 & 0x8 = 0) are skipped, so the plan header keeps its last value.
            if ((0xc8L & flag) != 0L) {
                LiveData loadingData = viewModel != null ? viewModel.loading : null;
                // Points observer slot 3 at the current model's loading LiveData, so a new model
                // reports through the same slot.
                updateLiveDataRegistration(3, loadingData);
                Boolean loadingValue = loadingData != null ? (Boolean) loadingData.getValue() : null;
                if (loadingValue != null) {
                    loading = loadingValue;
                }
            }
            // 0xe2 means full rebind, new model, a navigation-helper change (slot 5) or a new
            // stepEnabled value (slot 1).
            if ((0xe2L & flag) != 0L) {
                NavigationHelper navigationHelper = viewModel != null ? viewModel.getNavigationHelper() : null;
                // Both the helper and its LiveData are observed: a change the helper notifies sets
                // 0x20, and a new stepEnabled value sets 0x2.
                updateRegistration(5, navigationHelper);
                LiveData stepEnabledData = navigationHelper != null ? navigationHelper.stepEnabled : null;
                updateLiveDataRegistration(1, stepEnabledData);
                if (stepEnabledData != null) {
                    stepEnabled = (Boolean) stepEnabledData.getValue();
                }
            }
        }
        // 0x80 is only set by invalidateAll, i.e. on the first full bind
        if ((0x80L & flag) != 0) {

            {
                this.button.setOnClickListener(this.clickListener);
            }
            {
                // The step index 2 and the active plan section are written only in a full pass; a
                // new model (0x40) does not reach this block.
                this.planHeader.setStepIndex(2);
            }
            {
                this.planSection.setActive(true);
            }
        }
        if ((0xc8L & flag) != 0) {

            {
                this.progressLayout.setLoading(loading);
            }
        }
        if ((0xe2L & flag) != 0) {

            {
                // stepEnabled may be null here when the helper, its LiveData or its value is null.
                this.planHeader.setStepEnabled(stepEnabled);
            }
        }
        // The toolbar gets the model only on a full rebind or a new model, not on LiveData
        // changes.
        if ((0xc0L & flag) != 0) {

            {
                this.toolbar.setViewModel(viewModel);
            }
        }
        // Includes run after their variables were set above, so values pushed in this pass show in
        // the same frame.
        executeBindingsOn(progressLayout);
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.planSection);
        executeBindingsOn(this.planHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock; the includes are checked after it is released.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.progressLayout.hasPendingBindings()) {
            return true;
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.planSection.hasPendingBindings()) {
            return true;
        }
        if (this.planHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: pending bits are replaced by 0x80, which every mask in
            // executeBindings includes, so the next pass recomputes all values.
            this.dirtyFlags = 0x80L;
        }
        // Each include keeps its own dirty flags, so each must be invalidated separately.
        this.progressLayout.invalidateAll();
        this.toolbar.invalidateAll();
        this.planSection.invalidateAll();
        this.planHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object onlyNavigationHelpersourceObservable, int fieldId) {
        // Each slot sets bit 1 << slot only when fieldId is 0; other field ids return false and
        // leave the flags alone. Each cast throws ClassCastException on an unexpected type. Bits
        // 0x1, 0x4 and 0x10 are in none of executeBindings' masks, so they only trigger a pass
        // that reruns the includes.
        switch (i) {
            case 0: {
                ToolbarLayoutBinding isRefreshingLiveDataBooleanObserv =
                        (ToolbarLayoutBinding) onlyNavigationHelpersourceObservable;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                    }
                }
                return fieldId == 0;
            }
            case 1: {
                androidx.lifecycle.MutableLiveData helpClickedCanEditProfileValueAddress =
                        (androidx.lifecycle.MutableLiveData) onlyNavigationHelpersourceObservable;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                    }
                }
                return fieldId == 0;
            }
            case 2: {
                StepViewBinding contentScrollHeaderIsRefreshingBoolean =
                        (StepViewBinding) onlyNavigationHelpersourceObservable;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                    }
                }
                return fieldId == 0;
            }
            case 3: {
                SingleLiveEvent shareCertificateNavigationHelperUserNotificationEvent =
                        (SingleLiveEvent) onlyNavigationHelpersourceObservable;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8L;
                    }
                }
                return fieldId == 0;
            }
            case 4: {
                StepperLayoutBinding rootHeaderFooterPickNavigationHelperNavigationEvent =
                        (StepperLayoutBinding) onlyNavigationHelpersourceObservable;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                    }
                }
                return fieldId == 0;
            }
            case 5: {
                NavigationHelper shareIdvViewModelBaseNavigationEvent =
                        (NavigationHelper) onlyNavigationHelpersourceObservable;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20L;
                    }
                }
                return fieldId == 0;
            }
            case 6: {
                TourViewModel firstOfferCustomTabsUrl =
                        (TourViewModel) onlyNavigationHelpersourceObservable;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40L;
                    }
                }
                return fieldId == 0;
            }
        }
        // Slot numbers outside 0–6 fall through to false.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner activityLifecycleOwnerToolbarLayoutBindingLifecycleOwner) {
        // The same owner goes to each include so their LiveData observers follow one lifecycle.
        super.setLifecycleOwner(activityLifecycleOwnerToolbarLayoutBindingLifecycleOwner);
        this.progressLayout.setLifecycleOwner(activityLifecycleOwnerToolbarLayoutBindingLifecycleOwner);
        this.toolbar.setLifecycleOwner(activityLifecycleOwnerToolbarLayoutBindingLifecycleOwner);
        this.planSection.setLifecycleOwner(activityLifecycleOwnerToolbarLayoutBindingLifecycleOwner);
        this.planHeader.setLifecycleOwner(activityLifecycleOwnerToolbarLayoutBindingLifecycleOwner);
    }

    @Override
    public boolean setVariable(int toolbarAxe, Object booleanNavigationHelperNavigationEvent) {
        boolean android_arch_lifecycle_LiveDataonNavigationEvent = true;
        // 22 is the id reported through notifyPropertyChanged. The value must be a TourViewModel
        // or null, or the cast throws. Any other id returns false with no change.
        if (22 == toolbarAxe) {
            TourViewModel tourViewModel = (TourViewModel) booleanNavigationHelperNavigationEvent;
            // Re-registers slot 6 on the new model, so its changes set 0x40 through onFieldChange.
            updateRegistration(6, tourViewModel);
            this.mViewModel = tourViewModel;
            synchronized (this) {
                // 0x40 is in the 0xc8, 0xe2 and 0xc0 masks, so loading, stepEnabled and the
                // toolbar model are all refreshed, but not the full-rebind-only block.
                this.dirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(22);
            requestRebind();
        } else {
            android_arch_lifecycle_LiveDataonNavigationEvent = false;
        }
        return android_arch_lifecycle_LiveDataonNavigationEvent;
    }

}
