/*
 * Binds the account QR screen layout to a QrCodeViewModel. The constructor maps the inflated view
 * tree into a slot array, passes the image view and toolbar include to ToolbarImageBindingBase,
 * and keeps the progress include itself. setVariable and the observed-field callbacks only set
 * bits in dirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits,
 * reads the view model's loading LiveData, and pushes that value and the view model into the two
 * includes. Lifecycle owner, invalidation and pending-binding checks are forwarded to both
 * includes so their state matches this binding's.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.orange.esimfortravelers.R;

import app.account.QrCodeViewModel;
import observe.SingleLiveEvent;

public class AccountQrBinding extends ToolbarImageBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_ID_MAP;

    public final ProgressLayoutBinding toolbarBinding2;

    // -1 marks everything dirty until the first bind
    public long dirtyFlags = -1L;

    static {
        // Slot 0 (the root) includes the toolbar layout in slot 1 and the progress layout in slot
        // 2. The array has five slots, and slots 3 and 4 hold the views listed in VIEWS_ID_MAP.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(0, new String[] {"toolbar_layout", "progress_layout_with_message"},
                new int[] {1, 2},
                new int[] {R.layout.toolbar_layout, R.layout.progress_layout_with_message});
        VIEWS_ID_MAP = new SparseIntArray();
        VIEWS_ID_MAP.put(R.id.clAccount, 3);
        VIEWS_ID_MAP.put(R.id.ivQr, 4);
    }

    public AccountQrBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and returns the five-slot array that the private
        // constructor casts, so slot numbers here must match INCLUDES and VIEWS_ID_MAP or the
        // casts fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_ID_MAP));
    }

    private AccountQrBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed-field slots that onFieldChange dispatches on: 0 is the
        // toolbar binding, 1 is the loading LiveData and 2 is the view model.
        super(bindingComponent, root, 3, (ConstraintLayout) bindings[3], (AppCompatImageView) bindings[4],
                (ToolbarLayoutBinding) bindings[1]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.toolbarBinding2 = (ProgressLayoutBinding) bindings[2];
        if (toolbarBinding2 != null) {
            setContainedBinding(toolbarBinding2);
        }
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }
        // Tagging the root with this binding lets the data binding library find it again from the
        // view, for example through DataBindingUtil.getBinding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the initial -1 with the full-refresh bit 0x8 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        QrCodeViewModel viewModel = this.viewModel;
        LiveData loading = null;

        boolean loadingValue = false;
        // 0xe covers loading (0x2), view model (0x4) and full refresh (0x8). For example, if only
        // loading emits, the flags are 0x2: 0x2 & 0xe is nonzero, so the value is read again, but
        // 0x2 & 0xc is zero, so the toolbar keeps its view model.
        if ((dirtyFlags & 0xeL) != 0) {
            Boolean loadingBoxed = null;
            if (viewModel != null) {
                loading = viewModel.loading;
            }
            // Registering again in slot 1 moves the observer to the current view model's LiveData,
            // or drops it when that is null, so a replaced view model no longer drives this
            // screen.
            updateLiveDataRegistration(1, loading);
            if (loading != null) {
                loadingBoxed = (Boolean) loading.getValue();
            }
            // a missing value leaves loading false
            if (loadingBoxed != null) {
                loadingValue = loadingBoxed;
            }
        }

        if ((dirtyFlags & 0xeL) != 0) {
            this.toolbarBinding2.setLoading(loadingValue);
        }
        // 0xc means the toolbar include is rebound only for a new view model or a full refresh.
        if ((dirtyFlags & 0xcL) != 0) {
            this.toolbarBinding.setViewModel(viewModel);
        }
        // The includes bind after their variables are set, so they see this pass's values.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(toolbarBinding2);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment is enough here because 0x8 is inside every mask that
            // executeBindings tests.
            dirtyFlags = 0x8L;
        }
        this.toolbarBinding.invalidateAll();
        this.toolbarBinding2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Unbound changes in this binding or in either include count as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.toolbarBinding2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldIndex, Object object, int fieldId) {
        // The index is the slot given to updateRegistration or updateLiveDataRegistration. Each
        // handler reacts only to fieldId 0, the whole-object change, and returns whether a rebind
        // is needed.
        switch (localFieldIndex) {
            case 0 :
                return onChangeToolbarBinding((ToolbarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((SingleLiveEvent) object, fieldId);
            case 2 :
                return onChangeViewModel((QrCodeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(
            ToolbarLayoutBinding o, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(SingleLiveEvent loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(QrCodeViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded to both includes so their LiveData observers follow the same lifecycle as this
        // binding's observers.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        toolbarBinding2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 22 is the id of the bound view model variable
        if (22 == variableId) {
            // The registration moves before the field is stored, so the old view model stops being
            // observed. The 0x4 bit then makes the next executeBindings read loading again and
            // rebind the toolbar.
            QrCodeViewModel viewModel = (QrCodeViewModel) variable;
            updateRegistration(2, viewModel);
            this.viewModel = viewModel;
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(22);
            requestRebind();
        }
        else {
            // Any other variable id is reported as not handled.
            variableSet = false;
        }
        return variableSet;
    }
}
