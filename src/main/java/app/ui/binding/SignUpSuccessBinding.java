/*
 * Binds a sign-up success screen, with included toolbar, stepper, plan-stage and progress layouts,
 * to a SignUpStateViewModel. Eight observed objects sit in slots 0 to 7: the view model, its
 * inProgress and loading LiveData, its NavigationHelper with the helper's stateData, and three
 * child bindings. A change in slot n sets bit 1 << n in dirtyFlags, and invalidateAll sets 0x100.
 * executeBindings reads the state the masks call for, pushes it into the child bindings, then runs
 * each child in the same pass. Two click handlers route the buttons to the view model's events.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.signup.SignUpStateViewModel;
import app.listener.ClickHandler;
import observe.SingleLiveEvent;
import app.base.NavigationHelper;

public class SignUpSuccessBinding extends FooterActionsBinding implements ClickHandler.ClickCallback {
    private final ToolbarLayoutBinding toolbarLayout;
    private final FrameLayout frameLayout;

    /**
     * The 13 is the count of mapped views. Each setIncludes call names a parent index and the
     * layouts placed in it. The toolbar goes into the root (index 0), the progress layout into
     * index 1, and the stepper and plan stages into index 2. These children land at indices 5, 8,
     * 6 and 7.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(13);

    public static final SparseIntArray VIEWS_BY_ID;

    static {
        INCLUDES.setIncludes(0, new String[] { "toolbar_layout" }, new int[]{ 5 }, new int[]{ com.orange.esimfortravelers.R.layout.toolbar_layout });
        INCLUDES.setIncludes(1, new String[] { "progress_layout_with_message" }, new int[]{ 8 }, new int[]{ com.orange.esimfortravelers.R.layout.progress_layout_with_message });
        INCLUDES.setIncludes(2, new String[] { "layout_stepper", "layout_plan_stages" }, new int[]{ 6, 7 }, new int[]{ com.orange.esimfortravelers.R.layout.layout_stepper, com.orange.esimfortravelers.R.layout.layout_plan_stages });

        // Maps the views that need no binding to mapped indices 9 to 12.
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(com.orange.esimfortravelers.R.id.svSignUpSuccess, 9);
        VIEWS_BY_ID.put(com.orange.esimfortravelers.R.id.ivMsg, 10);
        VIEWS_BY_ID.put(com.orange.esimfortravelers.R.id.label_signup_msg, 11);
        VIEWS_BY_ID.put(com.orange.esimfortravelers.R.id.image_success, 12);
    }

    public final ProgressLayoutBinding loadingBar;

    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener secondClickListener;
    public long dirtyFlags;

    public SignUpSuccessBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 13, INCLUDES, VIEWS_BY_ID));
    }

    private SignUpSuccessBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(
                component,
                root,
                8,
                (AppCompatButton) bindings[4],
                (AppCompatButton) bindings[3],
                (AppCompatImageView) bindings[12],
                (AppCompatImageView) bindings[10],
                (AppCompatTextView) bindings[11],
                (StepperLayoutBinding) bindings[7],
                (ConstraintLayout) bindings[1],
                (StepViewBinding) bindings[6],
                (FrameLayout) bindings[2],
                (NestedScrollView) bindings[9],
                (ToolbarLayoutBinding) bindings[5]
        );
        // The inherited loadingBar holds a ToolbarLayoutBinding. It is hidden by this class's own
        // loadingBar field, so the super qualifier is needed to reach it.
        this.toolbarLayout = super.loadingBar;
        this.frameLayout = overlayFrame;

        // All bits stay set until the first pass; invalidateAll at the end of the constructor
        // narrows the value to 0x100.
        this.dirtyFlags = -1L;

        confirmButton.setTag(null);
        cancelButton.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // This is the progress layout from index 8. setContainedBinding makes this binding the
        // container of each included binding.
        loadingBar = (ProgressLayoutBinding) bindings[8];
        if (loadingBar != null) {
            setContainedBinding(loadingBar);
        }
        if (null != this.headerBar) {
            setContainedBinding(this.headerBar);
        }

        contentLayout.setTag(null);
        if (null != this.footerBar) {
            setContainedBinding(this.footerBar);
        }

        frameLayout.setTag(null);

        if (null != this.toolbarLayout) {
            setContainedBinding(this.toolbarLayout);
        }

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        firstClickListener = new ClickHandler(this, 1);
        secondClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long _f = 0;
        synchronized (this) {
            _f = dirtyFlags;
            dirtyFlags = 0;
        }
        boolean isDownload = false;
        Boolean isInProgress = null;
        boolean viewModelLoading = false;
        SignUpStateViewModel viewModel = this.stateHolder;
        Boolean viewModelIsStep = null;

        // 0x1d6 joins the three masks below. Each includes 0x100 (full invalidation) and 0x80 (new
        // view model), plus the bits of the values it reads: 0x2 for inProgress, 0x10 for loading,
        // and 0x4 and 0x40 for step state and the navigation helper.
        if ((0x1d6L & _f) != 0) {
            if ((_f & 0x182L) != 0) {
                LiveData viewModel3 = viewModel != null ? viewModel.inProgress : null;
                updateLiveDataRegistration(1, viewModel3);

                // isInProgress stays null when the view model or its LiveData is absent, and it is
                // passed to the footer as null.
                if (viewModel3 != null) {
                    isInProgress = (Boolean) viewModel3.getValue();
                }
            }

            if ((_f & 0x190L) != 0) {
                // For example, when loading changes, onChangeLoading sets 0x10. That matches 0x1d6
                // and 0x190 but neither 0x182 nor 0x1c4, so only the loading bar is updated.
                LiveData viewModel4 = viewModel != null ? viewModel.loading : null;
                updateLiveDataRegistration(4, viewModel4);

                Boolean viewModelLoading3 = viewModel4 != null ? (Boolean) viewModel4.getValue() : null;
                // A null LiveData or a null value counts as not loading.
                viewModelLoading = viewModelLoading3 != null ? viewModelLoading3 : false;
                isDownload = viewModelLoading;
            }
            if ((0x1c4L & _f) != 0) {
                // The helper is registered in slot 6, so property changes on it set 0x40 and its
                // stateData is looked up again on the next pass.
                NavigationHelper viewModel2 = viewModel != null ? viewModel.navigation() : null;
                updateRegistration(6, viewModel2);

                LiveData state = viewModel2 != null ? viewModel2.stateData : null;
                updateLiveDataRegistration(2, state);

                if (state != null) {
                    viewModelIsStep = (Boolean) state.getValue();
                }
            }
        }

        // Only a full invalidation sets the listeners and the step index, because neither depends
        // on view model state.
        if ((0x100L & _f) != 0) {
            confirmButton.setOnClickListener(secondClickListener);
            cancelButton.setOnClickListener(firstClickListener);
            headerBar.setStepIndex(0);
        }

        if((0x190L & _f) != 0) {
            loadingBar.setLoading(isDownload);
        }
        if ((0x1c4L & _f) != 0) {
            headerBar.setStepEnabled(viewModelIsStep);
        }

        if((0x182L & _f) != 0) {
            footerBar.setActive(isInProgress);
        }

        // The toolbar receives the view model only when the model is set or on a full
        // invalidation.
        if ((0x180L & _f) != 0) {
            toolbarLayout.setViewModel(viewModel);
        }

        // The child bindings run after their inputs are set above, so the new values show in this
        // same pass.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(footerBar);
        executeBindingsOn(headerBar);
        executeBindingsOn(loadingBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding also counts as pending for this one.
        if ((toolbarLayout.hasPendingBindings())) {
            return true;
        }
        if ((footerBar.hasPendingBindings())) {
            return true;
        }
        if ((headerBar.hasPendingBindings())) {
            return true;
        }
        if ((loadingBar.hasPendingBindings())) {
            return true;
        }

        return false;
    }

    @Override
    public boolean onFieldChange(int localId, Object component, int fieldId) {
        switch (localId) {
            case 0:
                return onChangeSheetToolbar((ToolbarLayoutBinding) component, fieldId);
            case 1:
                return onChangeInProgress((androidx.lifecycle.MutableLiveData) component, fieldId);
            case 2:
                return onChangeStepState((androidx.lifecycle.MutableLiveData) component, fieldId);
            case 3:
                return onChangeFooterBar((StepViewBinding) component, fieldId);
            case 4:
                return onChangeLoading((SingleLiveEvent) component, fieldId);
            case 5:
                return onChangeHeaderBar((StepperLayoutBinding) component, fieldId);
            case 6:
                return onChangeNavigation((NavigationHelper) component, fieldId);
            case 7:
                return onChangeStateHolder((SignUpStateViewModel) component, fieldId);
        }
        return false;
    }

    //Top Bar
    private boolean onChangeSheetToolbar(ToolbarLayoutBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInProgress(androidx.lifecycle.MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStateHolder(SignUpStateViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStepState(androidx.lifecycle.MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNavigation(NavigationHelper navigation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFooterBar(StepViewBinding footerBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(SingleLiveEvent loading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderBar(StepperLayoutBinding headerBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The child bindings are invalidated too, so the next pass refreshes every included
            // layout.
            dirtyFlags = 0x100L;
        }
        toolbarLayout.invalidateAll();
        footerBar.invalidateAll();
        headerBar.invalidateAll();
        loadingBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int id, Object object) {
        boolean result = false;
        if (22 == id) {
            SignUpStateViewModel value = (SignUpStateViewModel) object;
            // Registering in slot 7 means property changes on the view model set 0x80, which
            // matches every mask in executeBindings.
            updateRegistration(7, value);
            stateHolder = value;
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            result = true;
            notifyPropertyChanged(22);
            requestRebind();
        }
        return result;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to each included binding, so their LiveData observers follow the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        footerBar.setLifecycleOwner(lifecycleOwner);
        headerBar.setLifecycleOwner(lifecycleOwner);
        loadingBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onClick(int id, View view) {
        SignUpStateViewModel viewModel ;
        boolean result = true;

        switch (id) {
            // Confirm button: fires the success event when a view model is set, and otherwise does
            // nothing.
            case 2:
                viewModel = this.stateHolder;
                result = null != viewModel ? true : false;
                if (!result) {
                    return;
                }
                viewModel.successEvent.setValue(null);
                break;
            case 1:
                viewModel = this.stateHolder;
                result = null != viewModel;
                if (!result) {
                    return;
                }
                // Cancel button: fires the navigation helper's navigateEvent before the view
                // model's signUpEvent.
                NavigationHelper nv= viewModel.navigation();
                nv.navigateEvent.setValue(null);
                viewModel.signUpEvent.setValue(null);
                break;
            }
    }
}
