/*
 * Binds a two-button layout to a CheckoutViewModel, turning clicks on either button into values
 * posted on the view model's primaryEvent or secondaryEvent. The views come from mapBindings, and
 * the constructor builds two ClickHandler listeners once. executeBindings attaches those listeners
 * when the full-invalidation bit is set. Dirty state lives in mDirtyFlags under the instance lock:
 * bit 1 marks a view model change and bit 2 a full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.esimfortravelers.R;

import app.payment2.CheckoutViewModel;
import app.listener.ClickHandler;

public class ActionButtonsBinding extends ButtonsBindingBase implements ClickHandler.ClickCallback {
    /**
     * Maps the title and subtitle view ids to binding slots 3 and 4. Slots 0 to 2 (the button
     * layout and the two buttons) are not in this map and are cast from the array mapBindings
     * returns.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvSubTitle, 4);
    }

    public ActionButtonsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActionButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (AppCompatButton) bindings[2], (AppCompatButton) bindings[1], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3]);
        // All bits stay set until invalidateAll below replaces them with 2, so hasPendingBindings
        // is already true before that call.
        this.mDirtyFlags = -1;
        this.primaryButton.setTag((Object) null);
        this.secondaryButton.setTag((Object) null);
        this.buttonLayout.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The id given to each ClickHandler is the sourceId that onClick later compares against.
        this.mCallback1 = new ClickHandler(this, 1);
        this.mCallback2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared in one locked step. A change that arrives while views
            // are being updated then sets fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only bit 2 is tested here. The primary button gets the handler with id 2 and the
        // secondary button the one with id 1. A view model change (bit 1) updates no view, because
        // onClick reads mViewModel at click time.
        if ((dirtyFlags & 2) != 0) {
            this.primaryButton.setOnClickListener(this.mCallback2);
            this.secondaryButton.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (22 != variableId) {
            return false;
        }
        setViewModel((CheckoutViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(CheckoutViewModel viewModel) {
        // Registers the view model under local field id 0, the only id onFieldChange accepts.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // With a null view model, a click on either button does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                CheckoutViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.secondaryEvent.setValue(null);
                }
            }
        } else {
            CheckoutViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                viewModel.primaryEvent.setValue(null);
            }
        }
    }
}
