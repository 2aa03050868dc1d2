/*
 * Binds the liveness tour screen to an IdvViewModelBase. The constructor maps eleven slots and
 * passes the animation, next button, content frame, and the stepper, step and toolbar includes to
 * LottieStepBinding; it keeps the progress-with-message include as mboundView2. setVariable and
 * the observed-field callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * reads loading and navigationHelper().enabled from the model, sets the fixed step index and
 * stepper state on a full refresh, and pushes the values into the includes. Lifecycle owner,
 * invalidation and pending-binding checks are forwarded to all four includes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.orange.esimfortravelers.R;

import app.kyc.IdvViewModelBase;
import observe.SingleLiveEvent;
import app.base.BaseViewModel;
import app.base.NavigationHelper;

public class LivenessTourBinding extends LottieStepBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Progress overlay include taken from slot 2; executeBindings feeds it the loading value.
     */
    public final ProgressLayoutBinding mboundView2;
    public long mDirtyFlags = -1L;

    static {
        // Eleven slots: 0 is the root, 1 the content frame, 2 to 5 the includes and 6 to 10 the
        // id-mapped views. The next button arrives through VIEWS_ID_MAP in slot 10, not as a bound
        // view.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[] {
                "progress_layout_with_message", "toolbar_layout"
        }, new int[] {
                2, 3
        }, new int[] {
                R.layout.progress_layout_with_message, R.layout.toolbar_layout
        });
        // The content frame in slot 1 holds its own two includes, placed in slots 4 and 5.
        sIncludes.setIncludes(1, new String[] {
                "layout_stepper", "layout_plan_stages"
        }, new int[] {
                4, 5
        }, new int[] {
                R.layout.layout_stepper, R.layout.layout_plan_stages
        });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.svLivenessCheckTour, 6);
        sViewsWithIds.put(R.id.rootLayout, 7);
        sViewsWithIds.put(R.id.tvTitle, 8);
        sViewsWithIds.put(R.id.animationView, 9);
        sViewsWithIds.put(R.id.btnNext, 10);
    }

    public LivenessTourBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LivenessTourBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observed-field slots; onFieldChange lists what each slot holds.
        super(bindingComponent, root, 7
                , (LottieAnimationView) bindings[9]
                , (AppCompatButton) bindings[10]
                , (StepperLayoutBinding) bindings[5]
                , (ConstraintLayout) bindings[7]
                , (StepViewBinding) bindings[4]
                , (FrameLayout) bindings[1]
                , (NestedScrollView) bindings[6]
                , (ToolbarLayoutBinding) bindings[3]
                , (AppCompatTextView) bindings[8]
                );
        this.mboundView2 = (ProgressLayoutBinding) bindings[2];
        if (this.mboundView2 != null) {
            setContainedBinding(this.mboundView2);
        }
        ((CoordinatorLayout) bindings[0]).setTag(null);
        if (this.progressInclude != null) {
            setContainedBinding(this.progressInclude);
        }
        if (this.stepperInclude != null) {
            setContainedBinding(this.stepperInclude);
        }
        // Clears the binding tag once mapBindings has located the content frame.
        this.contentFrame.setTag(null);
        if (this.toolbarInclude != null) {
            setContainedBinding(this.toolbarInclude);
        }
        // Tagging the root lets the data binding library map the view back to this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps changes made during binding for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean androidxLifecycleLiveDataValueGetCase = false;
        BaseViewModel animationViewModel = this.animationViewModel;
        Boolean stepEnabled = null;


        Boolean animationViewModelLoadingGetValue = null;
        LiveData liveDataLoading = null;
        NavigationHelper navigationHelper = null;
        LiveData navigationHelperEnabled = null;
        // Bits: 0x1 toolbar include, 0x2 step include, 0x4 loading, 0x8 stepper include, 0x10
        // enabled, 0x20 navigation helper, 0x40 view model, 0x80 full refresh. 0xf4 is the union
        // of the inner masks, so values are read only when needed.
        if ((dirtyFlags & 0xf4L) != 0) {


                // 0xc4 is loading, view model or full refresh.
                if ((dirtyFlags & 0xc4L) != 0) {
                        if (animationViewModel != null) {
                            // read animationViewModel.loading
                            liveDataLoading = animationViewModel.loading;
                        }
                        // Slot 2 follows the current loading LiveData; with no view model, the
                        // registration is dropped.
                        updateLiveDataRegistration(2, liveDataLoading);


                        if (liveDataLoading != null) {
                            // read animationViewModel.loading.getValue()
                            animationViewModelLoadingGetValue = (Boolean) liveDataLoading.getValue();
                        }


                        // a missing value leaves loading false
                        if (animationViewModelLoadingGetValue != null) {
                            androidxLifecycleLiveDataValueGetCase = animationViewModelLoadingGetValue;
                        }
                }
                // 0xf0 is view model, helper, enabled or full refresh. For example, a new view
                // model gives flags 0x40: both inner blocks run, and the toolbar is rebound too
                // because 0x40 & 0xc0 is nonzero.
                if ((dirtyFlags & 0xf0L) != 0) {

                        if (animationViewModel != null) {
                            // read animationViewModel.navigationHelper()
                            navigationHelper = animationViewModel.navigationHelper();
                        }
                        // Slot 5 observes the helper, so a change it notifies sets 0x20 and
                        // enabled is read again.
                        updateRegistration(5, navigationHelper);


                    if (navigationHelper != null) {
                        // read animationViewModel.navigationHelper().enabled
                        navigationHelperEnabled = navigationHelper.enabled;
                    }
                    // Slot 4 tracks enabled on the current helper. stepEnabled stays null when the
                    // helper, its LiveData or its value is missing.
                    updateLiveDataRegistration(4, navigationHelperEnabled);
                    if (navigationHelperEnabled != null) {
                        stepEnabled = (Boolean) navigationHelperEnabled.getValue();
                    }
                }
            }
        // Loading defaults to false when the model, its LiveData or its value is null.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.mboundView2.setLoading(androidxLifecycleLiveDataValueGetCase);
        }
        // Runs only on a full refresh, because these values do not depend on the model; step index
        // 1 on this screen.
        if ((dirtyFlags & 0x80L) != 0) {

            this.progressInclude.setStepIndex(1);
            this.stepperInclude.setActive(Boolean.TRUE);
        }
        if ((dirtyFlags & 0xf0L) != 0) {

            this.progressInclude.setStepEnabled(stepEnabled);
        }
        // 0xc0 means the toolbar is rebound only for a new view model or a full refresh.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.toolbarInclude.setViewModel(animationViewModel);
        }
        // The includes bind after receiving this pass's values.
        executeBindingsOn(this.mboundView2);
        executeBindingsOn(this.toolbarInclude);
        executeBindingsOn(this.stepperInclude);
        executeBindingsOn(this.progressInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or any of its four includes has unbound changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView2.hasPendingBindings()) {
            return true;
        }
        if (this.toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (this.stepperInclude.hasPendingBindings()) {
            return true;
        }
        if (this.progressInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 is inside every mask used in executeBindings, so this assignment forces a full
            // pass.
            mDirtyFlags = 0x80L;
        }
        this.mboundView2.invalidateAll();
        this.toolbarInclude.invalidateAll();
        this.stepperInclude.invalidateAll();
        this.progressInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by observer slot: 0, 1 and 3 are includes, 2 and 4 are LiveData, 5 is the
        // navigation helper and 6 is the view model. Handlers act only on fieldId 0.
        switch (localFieldId) {
        case 0 :
            return onChangeToolbarLayout((ToolbarLayoutBinding) object, fieldId);
        case 1 :
            return onChangeProgressInclude((StepViewBinding) object, fieldId);
        case 2 :
            return onChangeAnimationViewModelLoading((SingleLiveEvent) object, fieldId);
        case 3 :
            return onChangeStepperInclude((StepperLayoutBinding) object, fieldId);
        case 4 :
            return onChangeNavigationHelperEnabled((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 5 :
            return onChangeAnimationViewModelNavigationHelper((NavigationHelper) object, fieldId);
        case 6 :
            return onChangeAnimationViewModel((IdvViewModelBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(ToolbarLayoutBinding ToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressInclude(StepViewBinding ProgressInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAnimationViewModelLoading(SingleLiveEvent AnimationViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStepperInclude(StepperLayoutBinding StepperInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavigationHelperEnabled(androidx.lifecycle.MutableLiveData NavigationHelperEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAnimationViewModelNavigationHelper(NavigationHelper AnimationViewModelNavigationHelper, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAnimationViewModel(IdvViewModelBase AnimationViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so the includes' LiveData observers follow this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView2.setLifecycleOwner(lifecycleOwner);
        this.toolbarInclude.setLifecycleOwner(lifecycleOwner);
        this.stepperInclude.setLifecycleOwner(lifecycleOwner);
        this.progressInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 22 is the id of the bound view model variable
        if (22 == variableId) {
            IdvViewModelBase viewModel = (IdvViewModelBase) variable;
            // Moving the registration to slot 6 first stops observation of the old model; bit 0x40
            // then reruns every model-dependent step.
            updateRegistration(6, viewModel);
            animationViewModel = viewModel;
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(22);
            requestRebind();
        } else {
            // Any other variable id is reported as not handled.
            variableSet = false;
        }
            return variableSet;
    }
}
