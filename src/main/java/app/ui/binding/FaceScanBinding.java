/*
 * Drives a face-scan screen from a liveness check view model. The model's status message feeds the
 * message of an included progress layout, and its loading state both turns that progress on and
 * hides the main content. Changes arrive as bits in dirtyFlags: 1 for the status message, 2 for
 * the loading state, 4 for the view model and 8 for a full refresh. These bits are set by
 * setVariable, the field listeners and invalidateAll, and executeBindings consumes them. The
 * included progress binding is invalidated, given the lifecycle owner and executed together with
 * this one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.ui2.ViewBindingAdapter;
import app.kyc.LivelinessCheckViewModel;
import observe.SingleLiveEvent;

import com.dramevik.biometricsdkuiextensions.ui.scene.view.SceneView;

import com.orange.esimfortravelers.R;

public class FaceScanBinding extends SceneLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray idMap;

    static {
        int includeLayoutKey = 0;
        // Six slots in all. Index 2 holds the included progress layout, which sits inside the view
        // at slot 0.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(
            includeLayoutKey,
            new String[] {"progress_layout_with_message"},
            new int[] {2},
            new int[] {R.layout.progress_layout_with_message}
        );

        // Views without binding expressions go to slots 3 to 5, which the constructor hands to the
        // superclass views.
        idMap = new SparseIntArray();
        idMap.put(R.id.sceneSurface, 3);
        idMap.put(R.id.faceOverlay, 4);
        idMap.put(R.id.tvFeedback, 5);
    }

    public long dirtyFlags = -1L;
    public final ProgressLayoutBinding progressLayout;

    public final ConstraintLayout constraintLayout;

    public FaceScanBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, idMap));

    }
    private FaceScanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 gives registration slots 0 (status message), 1 (loading state)
        // and 2 (view model), matching the cases in onFieldChange.
        super(bindingComponent, root, 3, (ImageView)bindings[4], (SceneView)bindings[3], (TextView)bindings[5]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        progressLayout = (ProgressLayoutBinding)bindings[2];
        if (progressLayout != null) {
            // Makes the included binding a child of this one, so its rebind requests go through
            // this binding.
            setContainedBinding(progressLayout);
        }
        constraintLayout = (ConstraintLayout)bindings[1];
        constraintLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets bit 8 and also invalidates progressLayout, so that field must already be assigned
        // above.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        LivelinessCheckViewModel viewModel = this.mViewModel;
        ObservableField viewModelStatusMessage = null;
        String viewModelStatusMessageGetValue = null;
        LiveData viewModelLoadingState = null;
        Boolean viewModelLoadingStateGetValue = null;
        boolean viewModelLoadingStateGetValue1 = false;
        boolean viewModelLoadingStateGetValue1Inverse = false;
        // Mask 0xf is every bit. Mask 0xd (bits 8, 4 and 1) covers the message, and mask 0xe (bits
        // 8, 4 and 2) covers loading.
        if ((dirtyFlags & 0xf) != 0) {
             if ((dirtyFlags & 0xd) != 0) {
                if (viewModel != null) {
                    viewModelStatusMessage = viewModel.getStatusMessage();
                }
                // Registering again on each pass moves the listener to the current view model's
                // field. A null field drops the registration in slot 0.
                updateRegistration(0, viewModelStatusMessage);

                if (viewModelStatusMessage != null) {
                    viewModelStatusMessageGetValue = (String) viewModelStatusMessage.get();
                }
            }
             if ((dirtyFlags & 0xe) != 0) {
                if (viewModel != null) {
                    viewModelLoadingState = viewModel.loadingState;
                }
                // The LiveData is observed through the owner passed to setLifecycleOwner. Slot 1
                // follows the current view model in the same way as slot 0.
                updateLiveDataRegistration(1, viewModelLoadingState);

                if (viewModelLoadingState != null) {
                    viewModelLoadingStateGetValue = (Boolean) viewModelLoadingState.getValue();
                }
                // A missing LiveData or a null value counts as not loading, so the content stays
                // visible.
                if (viewModelLoadingStateGetValue != null) {
                    viewModelLoadingStateGetValue1 = viewModelLoadingStateGetValue;
                }

                // Example: a value of true turns the progress on and hides the constraint layout;
                // false or null does the reverse.
                viewModelLoadingStateGetValue1Inverse = !(viewModelLoadingStateGetValue1);
            }
        }
         if ((dirtyFlags & 0xd) != 0) {

            // Runs only for message bits, so a change in loading alone keeps the old message.
            this.progressLayout.setMessage(viewModelStatusMessageGetValue);
        }
         if ((dirtyFlags & 0xe) != 0) {
            this.progressLayout.setLoading(viewModelLoadingStateGetValue1);
            ViewBindingAdapter.setVisible(this.constraintLayout, viewModelLoadingStateGetValue1Inverse);
        }
         // Applies the values just handed to the progress layout now, instead of waiting for its
         // own rebind.
         executeBindingsOn(this.progressLayout);
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts too, because executeBindings runs it as part of this
        // pass.
        if (progressLayout.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        // Invalidating the child as well makes a full refresh redraw the progress layout.
        progressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child needs the same owner to observe the LiveData it binds.
        progressLayout.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    public boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        switch (mLocalFieldId) {
            case 0:
                return onChangeViewModelStatusMessage((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelLoadingState((SingleLiveEvent) object, fieldId);
            case 2:
                // In each handler below, only field id 0, meaning the whole object changed, sets a
                // bit.
                return onChangeViewModel((LivelinessCheckViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatusMessage(ObservableField viewModelStatusMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingState(SingleLiveEvent viewModelLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 alone matches both masks, so a changed view model makes the next pass read its message
     * and loading state again.
     */
    private boolean onChangeViewModel(LivelinessCheckViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            LivelinessCheckViewModel viewModel = (LivelinessCheckViewModel) variable;
            // Registering in slot 2 routes this view model's notifications to onFieldChange and
            // replaces the listener on the previous one.
            updateRegistration(2, viewModel);
            this.mViewModel = viewModel;
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(22);
            requestRebind();
        } else {
            // Any other variable id is rejected with false.
            variableSet = false;
        }
        return variableSet;
    }

}
