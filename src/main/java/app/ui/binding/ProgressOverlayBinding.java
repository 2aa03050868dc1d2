/*
 * Binds a layout whose root holds only an included progress layout to a view model's loading
 * LiveData. setVariable with id 22 stores the view model in the inherited toolbar field and
 * registers it. executeBindings reads the loading value, forwards it as a plain boolean to the
 * included progress layout and then runs that binding. invalidateAll, hasPendingBindings and
 * setLifecycleOwner cover the included binding as well as this one.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.orange.esimfortravelers.R;

import observe.SingleLiveEvent;
import ui.HomeViewModel;
import app.base.BaseViewModel;

public class ProgressOverlayBinding extends BaseActivityBinding  {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public final ProgressLayoutBinding progressLayout;
    /**
     * Bits: 0x1 means the loading LiveData changed, 0x2 means the view model was set or changed,
     * and 0x4 means a full refresh. Mask 0x7 in executeBindings reacts to any of them.
     */
    public long mDirtyFlags;
    
    static {
        (INCLUDES = new ViewDataBinding.IncludedLayouts(2)).setIncludes(0, new String[] { "progress_layout_with_message" }, new int[] { 1 }, new int[] { R.layout.progress_layout_with_message });
    }

    public ProgressOverlayBinding(final DataBindingComponent bindingComponent, final View root) {
        // Two slots: the root ConstraintLayout at 0 and the included progress layout at 1; no view
        // ids are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, null));
    }
    
    private ProgressOverlayBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Local field count 2 matches slots 0 (loading) and 1 (view model) in onFieldChange.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        this.progressLayout = (ProgressLayoutBinding)bindings[1];
        if (this.progressLayout != null) {
            setContainedBinding(this.progressLayout);
        }
        ((ConstraintLayout)bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-refresh bit; because it is in mask 0x7, the next pass re-reads
            // loading.
            this.mDirtyFlags = 4L;
        }
        this.progressLayout.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 1: {
                return this.onChangeViewModel((HomeViewModel)object, fieldId);
            }
            case 0: {
                return this.onChangeLoading((SingleLiveEvent)object, fieldId);
            }
        }
    }
    
    private boolean onChangeViewModel(final HomeViewModel viewModel, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeLoading(final SingleLiveEvent singleLiveEvent, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 22 is accepted, and the value must be a HomeViewModel or null; it is registered
        // in slot 1 before being stored.
        if (22 == variableId) {
            this.updateRegistration(1, (HomeViewModel)variable);
            this.toolbar = (HomeViewModel)variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(22);
            this.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.progressLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean loading = false;
        // The view model is read through the BaseViewModel type, and only its loading LiveData is
        // used here.
        final BaseViewModel toolbar = this.toolbar;
        final long n = mDirtyFlags & 0x7L;
        if (n != 0L) {
            LiveData liveData;
            if (toolbar != null) {
                liveData = toolbar.loading;
            } else {
                liveData = null;
            }
            // Registering slot 0 on each pass keeps the observer on the current view model's
            // LiveData; null is registered when no view model is set.
            this.updateLiveDataRegistration(0, liveData);
            Boolean value;
            if (liveData != null) {
                value = (Boolean)liveData.getValue();
            } else {
                value = null;
            }
            // A missing view model, LiveData or value leaves loading false, and that false is what
            // the progress layout receives.
            if (value != null) {
                loading = value;
            }
        }
        if (n != 0L) {
            this.progressLayout.setLoading(loading);
        }
        // Runs the included binding now, so the loading value set above is applied in this same
        // pass.
        executeBindingsOn(this.progressLayout);
    }
}
