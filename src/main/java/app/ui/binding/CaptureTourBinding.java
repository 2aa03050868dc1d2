/*
 * Binds the capture tour screen to a KycStartViewModel. The constructor maps the view tree and
 * passes the animation, action button, content frame, and the stepper, step and toolbar includes
 * to LottieProgressBinding; it keeps the progress-with-message include as mboundView2. Setting the
 * view model or a change in any observed LiveData only ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings then reads loading and navigationHelper().enabled from the model and
 * pushes them into the includes. Clicks on the action button travel through mCallback1 to onClick,
 * which fires the model's actionClickEvent.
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

import app.listener.ClickHandler;
import app.kyc.KycStartViewModel;
import observe.SingleLiveEvent;
import app.base.BaseViewModel;
import app.base.NavigationHelper;

public class CaptureTourBinding extends LottieProgressBinding implements ClickHandler.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    /**
     * Progress overlay include taken from slot 3; executeBindings feeds it the loading value.
     */
    public final ProgressLayoutBinding mboundView2;
    /**
     * Created once in the constructor and attached to the action button on the full-refresh pass
     * (0x80).
     */
    public final View.OnClickListener mCallback1;
    public long mDirtyFlags = -1L;

    static {
        // Twelve slots: 0 is the root, 1 the content frame, 3 to 6 the includes and 7 to 11 the
        // id-mapped views. Slot 2, the action button, is found by its binding tag rather than by
        // an id.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {
                "progress_layout_with_message", "toolbar_layout"
        }, new int[] {
                3, 4
        }, new int[] {
                R.layout.progress_layout_with_message, R.layout.toolbar_layout
        });
        // The content frame in slot 1 carries its own two includes, placed in slots 5 and 6.
        sIncludes.setIncludes(1, new String[] {
                "layout_stepper", "layout_plan_stages"
        }, new int[] {
                5, 6
        }, new int[] {
                R.layout.layout_stepper, R.layout.layout_plan_stages
        });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.svCaptureTour, 7);
        sViewsWithIds.put(R.id.rootLayout, 8);
        sViewsWithIds.put(R.id.tvScan, 9);
        sViewsWithIds.put(R.id.tvScanMessage, 10);
        sViewsWithIds.put(R.id.animationView, 11);
    }

    public CaptureTourBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CaptureTourBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observed-field slots; onFieldChange lists what each slot holds.
        super(bindingComponent, root, 7
                , (LottieAnimationView) bindings[11]
                , (AppCompatButton) bindings[2]
                , (StepperLayoutBinding) bindings[6]
                , (ConstraintLayout) bindings[8]
                , (StepViewBinding) bindings[5]
                , (FrameLayout) bindings[1]
                , (NestedScrollView) bindings[7]
                , (ToolbarLayoutBinding) bindings[4]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[10]
                );
        // Clears the binding tag once mapBindings has located the button.
        this.actionButton.setTag(null);
        this.mboundView2 = (ProgressLayoutBinding) bindings[3];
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
        this.contentFrame.setTag(null);
        if (this.toolbarInclude != null) {
            setContainedBinding(this.toolbarInclude);
        }
        // Tagging the root lets the data binding library map the view back to this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The callback must exist before invalidateAll, because the first bind attaches it. The id
        // 1 comes back as sourceId in onClick.
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    // a click on the action button is forwarded to the view model's event
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        KycStartViewModel lottieViewModel = this.lottieViewModel;
        boolean lottieViewModelJavaLangObjectNull = false;



        // With no view model bound, the click is dropped. Otherwise the event is given a null
        // value, so observers must react to the emission itself and not to its payload.
        lottieViewModelJavaLangObjectNull = (lottieViewModel) != (null);
        if (lottieViewModelJavaLangObjectNull) {





            lottieViewModel.actionClickEvent.setValue(null);
        }
    }

    @Override
    public void executeBindings() {
        
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps bits set during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean androidxLifecycleLiveDataValueGetCase = false;
        BaseViewModel lottieViewModel = this.lottieViewModel;
        Boolean stepEnabled = null;


        Boolean lottieViewModelLoadingGetValue = null;
        LiveData liveDataLoading = null;
        NavigationHelper navigationHelper = null;
        LiveData navigationHelperEnabled = null;
        // Bits: 0x1 toolbar include, 0x2 step include, 0x4 loading, 0x8 stepper include, 0x10
        // enabled, 0x20 navigation helper, 0x40 view model, 0x80 full refresh. 0xf4 is the union
        // of the two inner masks, so values are read only when one of those masks applies.
        if ((dirtyFlags & 0xf4L) != 0) {


                // 0xc4 is loading, view model or full refresh.
                if ((dirtyFlags & 0xc4L) != 0) {
                        if (lottieViewModel != null) {
                            // read lottieViewModel.loading
                            liveDataLoading = lottieViewModel.loading;
                        }
                        // Slot 2 follows the current loading LiveData; with no view model, the
                        // registration is dropped.
                        updateLiveDataRegistration(2, liveDataLoading);


                        if (liveDataLoading != null) {
                            // read lottieViewModel.loading.getValue()
                            lottieViewModelLoadingGetValue = (Boolean) liveDataLoading.getValue();
                        }


                        // a missing value leaves loading false
                        if (lottieViewModelLoadingGetValue != null) {
                            androidxLifecycleLiveDataValueGetCase = lottieViewModelLoadingGetValue;
                        }
                }
                // 0xf0 adds navigation helper (0x20) and enabled (0x10) to view model and full
                // refresh. For example, if enabled emits alone, the flags are 0x10: the helper and
                // enabled are read again and the step include is rebound, while loading (mask
                // 0xc4) and the toolbar (0xc0) are skipped.
                if ((dirtyFlags & 0xf0L) != 0) {

                        if (lottieViewModel != null) {
                            // read lottieViewModel.navigationHelper()
                            navigationHelper = lottieViewModel.navigationHelper();
                        }
                        // Slot 5 observes the helper itself, so a change the helper notifies sets
                        // 0x20 and leads to enabled being read again.
                        updateRegistration(5, navigationHelper);


                    if (navigationHelper != null) {
                        // read lottieViewModel.navigationHelper().enabled
                        navigationHelperEnabled = navigationHelper.enabled;
                    }
                    // Slot 4 tracks enabled on the current helper. stepEnabled stays null when the
                    // helper, its LiveData or its value is missing, and that null is passed on as
                    // it is.
                    updateLiveDataRegistration(4, navigationHelperEnabled);
                    if (navigationHelperEnabled != null) {
                        stepEnabled = (Boolean) navigationHelperEnabled.getValue();
                    }
                }
            }
        // Runs only on a full refresh, because these values do not depend on the model and need
        // setting once per invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {

            this.actionButton.setOnClickListener(mCallback1);
            // Step index 2 on this screen; the liveness tour uses 1.
            this.progressInclude.setStepIndex(2);
            this.stepperInclude.setActive(Boolean.TRUE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Loading defaults to false when the model, its LiveData or its value is null.
            this.mboundView2.setLoading(androidxLifecycleLiveDataValueGetCase);
        }
        if ((dirtyFlags & 0xf0L) != 0) {

            this.progressInclude.setStepEnabled(stepEnabled);
        }
        // 0xc0 means the toolbar is rebound only for a new view model or a full refresh.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.toolbarInclude.setViewModel(lottieViewModel);
        }
        // The includes run their own pending bindings after receiving this pass's values.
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
            // The full-refresh bit 0x80 lies inside every mask used in executeBindings, so this
            // single assignment forces each step to run.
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
        // Dispatches by observer slot: 0, 1 and 3 are the includes, 2 and 4 are LiveData, 5 is the
        // navigation helper and 6 is the view model. Each handler sets its bit only for fieldId 0
        // and returns whether a rebind is needed.
        switch (localFieldId) {
        case 0 :
            return onChangeToolbarLayout((ToolbarLayoutBinding) object, fieldId);
        case 1 :
            return onChangeProgressInclude((StepViewBinding) object, fieldId);
        case 2 :
            return onChangeLottieViewModelLoading((SingleLiveEvent) object, fieldId);
        case 3 :
            return onChangeStepperInclude((StepperLayoutBinding) object, fieldId);
        case 4 :
            return onChangeNavigationHelperEnabled((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 5 :
            return onChangeLottieViewModelNavigationHelper((NavigationHelper) object, fieldId);
        case 6 :
            return onChangeLottieViewModel((KycStartViewModel) object, fieldId);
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
    private boolean onChangeLottieViewModelLoading(SingleLiveEvent LottieViewModelLoading, int fieldId) {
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
    private boolean onChangeLottieViewModelNavigationHelper(NavigationHelper LottieViewModelNavigationHelper, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLottieViewModel(KycStartViewModel LottieViewModel, int fieldId) {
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
        // Forwarded to all four includes so their LiveData observers share this binding's
        // lifecycle.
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
            // Registering slot 6 before storing the field moves observation to the new model. Bit
            // 0x40 then makes every model-dependent step in executeBindings run.
            KycStartViewModel viewModel = (KycStartViewModel) variable;
            updateRegistration(6, viewModel);
            lottieViewModel = viewModel;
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
