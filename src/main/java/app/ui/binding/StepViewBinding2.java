/*
 * Shows or hides a step-view layout from the Boolean active: setActive or setVariable(15) stores
 * the value and marks bit 0x1, invalidateAll marks bit 0x2, and executeBindings turns either into
 * a visibility on the root ConstraintLayout. The StepView itself is only located and passed to
 * StepViewBinding; nothing here sets its content.
 */
package app.ui.binding;

import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

import com.orange.esimfortravelers.R;


public class StepViewBinding2 extends StepViewBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 holds the StepView and slot 0 is the root, so mapBindings is given 2 slots.
        sViewsWithIds.put(R.id.stepView, 1);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout stepRoot;

    /**
     * -1 until the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;


    public StepViewBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private StepViewBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (com.shuhart.stepview.StepView) bindings[1]
        );
        this.stepRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.stepRoot.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object o, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags under the lock, then sets visibility only when active changed
     * (0x1) or on full refresh (0x2).
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean activeBoolean = active;
        int activeViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null active into false: null or false gives GONE, and true gives
            // VISIBLE.
            boolean activeUnboxed = ViewDataBinding.safeUnbox(activeBoolean);

            if ((dirtyFlags & 0x3L) != 0) {
                if (activeUnboxed) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            activeViewVISIBLEViewGONE = activeUnboxed ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.stepRoot.setVisibility(activeViewVISIBLEViewGONE);
        }
    }

    /**
     * Stores the value, marks bit 0x1 and asks for a rebind; notifyPropertyChanged(15) tells
     * observers of this binding that active changed. The view itself changes on the next
     * executeBindings, not here.
     */
    @Override
    public void setActive(java.lang.Boolean Active) {
        this.active = Active;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            setActive((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
