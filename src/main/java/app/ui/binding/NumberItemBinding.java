/*
 * Shows one string in a text view of a list item. setVariable stores the value and raises bit 1,
 * and executeBindings writes it out when bit 1 or the full-refresh bit 2 is set. Nothing is
 * registered for observation, so onFieldChange never reports a change, and rebinding happens only
 * through setVariable or invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.esimfortravelers.R;

import app.ui2.ViewBindingAdapter;

public class NumberItemBinding extends ImageBindingBase {
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The only id-only view, at slot 2 of the three-slot array; slot 0 is the root.
        sparseIntArray.put(R.id.tvNumber, 2);
    }

    // bit set of bindings that still have to be refreshed
    public long mDirtyFlags;

    public NumberItemBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, sViewsWithIds));
    }

    private NumberItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Zero observer slots, since nothing in this binding is observed.
        super(dataBindingComponent, view, 0, (AppCompatImageView) objArr[2], (AppCompatTextView) objArr[1]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        ((AppCompatTextView) this.contentView).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String str2 = (String) this.data;
        // Mask 3 covers bit 1 from setVariable and bit 2 from invalidateAll.
        if ((j & 3) != 0) {
            ViewBindingAdapter.setText((AppCompatTextView) this.contentView, str2);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-refresh bit, which mask 3 in executeBindings includes.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 6 is accepted; a non-string value fails the cast below with
        // ClassCastException.
        if (6 != i) {
            return false;
        }
        this.data = (String) obj;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        requestRebind();
        return true;
    }
}
