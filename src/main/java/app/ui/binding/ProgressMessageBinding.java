/*
 * Concrete progress-message binding in which the root ConstraintLayout's visibility follows the
 * loading flag. Either setLoading or setVariable with id 13 stores the flag, sets bit 0x1 and
 * requests a rebind. executeBindings then passes the flag to ViewBindingAdapter.setVisible.
 * Nothing is observed, so changes arrive only through setLoading.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.orange.esimfortravelers.R;

import app.ui2.ViewBindingAdapter;

public class ProgressMessageBinding extends AbstractProgressMessageBinding {

    public static final SparseIntArray VIEW_ID_MAP;
    
    public final ConstraintLayout mboundView0;
    
    /**
     * Bit 0x1 marks a new loading value and 0x2 a full refresh; executeBindings acts on either one
     * through mask 0x3.
     */
    public long mDirtyFlags;
    
    static {
        (VIEW_ID_MAP = new SparseIntArray()).put(R.id.progressTitle, 1);
        ProgressMessageBinding.VIEW_ID_MAP.put(R.id.progressMessage, 2);
    }
    
    public ProgressMessageBinding(final DataBindingComponent bindingComponent, final View root) {
        // Three binding slots: the root at 0, the title at 1 and the message at 2, with the last
        // two located by view id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, ProgressMessageBinding.VIEW_ID_MAP));
    }
    
    private ProgressMessageBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (TextView)bindings[2], (TextView)bindings[1]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // With a local field count of 0 no observables are registered, so there is never a change
        // to report.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            this.setLoading((Boolean)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoading(final Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(13);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The flag is read after the bits are cleared, so a setLoading call that overlaps this
        // pass is either picked up here or sets a fresh bit for another pass.
        final Boolean loading = this.loading;
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            ViewBindingAdapter.setVisible(this.mboundView0, loading);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }
}
