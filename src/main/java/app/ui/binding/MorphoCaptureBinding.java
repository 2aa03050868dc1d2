/*
 * Binds a DocumentCaptureViewModel to a capture screen: a status text, a root layout that is
 * hidden while loading, and an included progress layout that shows the upload status and the
 * loading state. The view model uses slot 3 and its uploadStatus, loading and message observables
 * use slots 0 to 2; each change sets its own dirty bit (0x1, 0x2, 0x4, and 0x8 for the model
 * itself). executeBindings re-reads only the affected values, pushes them to the views or into the
 * included binding, then runs the included binding's pass. invalidateAll sets 0x10, which selects
 * every branch, and also invalidates the included binding.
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

import com.orange.esimfortravelers.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.kyc.DocumentCaptureViewModel;
import app.ui2.ViewBindingAdapter;
import observe.SingleLiveEvent;

import morpho.urt.msc.mscengine.MorphoSurfaceView;

public class MorphoCaptureBinding extends SurfaceLayoutBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in total; root slot 0 includes the progress_layout_with_message layout, whose
        // binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"progress_layout_with_message"}, new int[] {3}, new int[] {R.layout.progress_layout_with_message});
        sViewsWithIds = new SparseIntArray();
        // The surface view goes to slot 4 and the overlay image to slot 5; both are passed to the
        // superclass together with the status text in slot 2.
        sViewsWithIds.put(R.id.morpho_surface_view, 4);
        sViewsWithIds.put(R.id.iv_overlay, 5);
    }
    // views
    public final ProgressLayoutBinding progressLayout;
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public MorphoCaptureBinding(DataBindingComponent bindingComponent, View roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }

    private MorphoCaptureBinding(DataBindingComponent bindingComponent, View roots, Object[] bindings) {
        super(bindingComponent, roots, 4, (ImageView) bindings[5], (MorphoSurfaceView) bindings[4], (TextView) bindings[2]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.progressLayout = (ProgressLayoutBinding) bindings[3];
            if (this.progressLayout != null) {
                // Registering the included layout as a contained binding ties it to this binding
                // as its child.
                setContainedBinding(this.progressLayout);
            }

        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.statusText.setTag(null);
        roots.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included progress layout also counts as pending here, so one
        // check covers both bindings.
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated as well, so a full refresh also redraws its progress
        // bar and message.
        progressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is forwarded so the included binding observes with the same owner as
        // this one.
        progressLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
        // executeBindings; a true return reports that the change touches this binding.
        switch (localFieldId) {
            case 0 :
                return onChangeVmUploadStatus((ObservableField) object, fieldId);
            case 1 :
                return onChangeVmUploadError((SingleLiveEvent) object, fieldId);
            case 2 :
                return onChangeVmMessage((ObservableField) object, fieldId);
            case 3 :
                return onChangeViewModel((DocumentCaptureViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUploadStatus(ObservableField VmUploadStatus, int fieldId) {
        // Only fieldId 0 sets the bit; any other field id is ignored and reported as not handled.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUploadError(SingleLiveEvent VmUploadError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMessage(ObservableField VmMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(DocumentCaptureViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 22 is the only variable accepted; updateRegistration on slot 3 moves the listener
        // from the previous model to the new one.
        if (22 == variableId) {
            updateRegistration(3, (DocumentCaptureViewModel) variable);
            this.mViewModel = (DocumentCaptureViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(22);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isLoading = false;
        boolean vmLoadingNegative = false;
        DocumentCaptureViewModel viewModel = this.mViewModel;
        String vmUploadErrorMessage = null;
        String vmMessage = null;
        // 0x1f covers all five bits, so any change enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {



                // 0x19 is 0x10, 0x8 and 0x1: the upload status is re-read after a full refresh, a
                // new view model or a change to the status field itself. For example, after
                // setVariable the flags are 0x8, and this block and the next two all run, because
                // 0x19, 0x1a and 0x1c each contain 0x8.
                if ((dirtyFlags & 0x19L) != 0) {
                    ObservableField vmUploadErrorMessage1 = viewModel != null ? viewModel.uploadStatus : null;
                    // Re-registering slot 0 points the listener at the current model's field; a
                    // null model leaves the slot with no field to observe.
                    updateRegistration(0, vmUploadErrorMessage1);


                    // Despite its name, this variable carries the upload status string, which
                    // later becomes the progress layout's message.
                    vmUploadErrorMessage = vmUploadErrorMessage1 != null ? (String) vmUploadErrorMessage1.get() : null;
                }

                if ((dirtyFlags & 0x1aL) != 0) {
                    LiveData vmUploadError = viewModel != null ? viewModel.loading : null;
                    updateLiveDataRegistration(1, vmUploadError);


                    Boolean vmLoading = vmUploadError != null ? (Boolean) vmUploadError.getValue() : null;
                    // A missing model or a null LiveData value leaves isLoading false, so the root
                    // layout stays visible.
                    if (vmLoading != null) {
                        isLoading = vmLoading;
                    }
                    // The root layout is shown only while nothing is loading; the progress layout
                    // gets the opposite flag.
                    vmLoadingNegative = ! isLoading;
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    ObservableField vmMessage1 = viewModel != null ? viewModel.message : null;
                    updateRegistration(2, vmMessage1);


                    vmMessage = vmMessage1 != null ? (String) vmMessage1.get() : null;
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Calling the included binding's setter only marks that binding dirty; the values
            // reach its views through executeBindingsOn at the end of this pass.
            this.progressLayout.setMessage(vmUploadErrorMessage);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.progressLayout.setLoading(isLoading);
            ViewBindingAdapter.setVisible(this.rootLayout, vmLoadingNegative);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.statusText, vmMessage);
        }
        // This runs last so the message and loading state pushed above show up in the same pass
        // instead of waiting for another frame.
        executeBindingsOn(this.progressLayout);
    }
}
