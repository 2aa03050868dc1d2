/*
 * Binds a layout holding a plain view and an image to a BottomItem value, but pushes no values
 * into those views: each rebind only clears the pending flags. mapBindings collects three views:
 * the root at index 0, bottomView at 1 and bottomImage at 2. The constructor hands the image and
 * the view to the base class. In _pf, bit 1 marks a change reported by the item observed in slot
 * 0, and bit 2 marks a full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.orange.esimfortravelers.R;

import splash.BottomItem;

public class BottomImageBinding extends ImageBindingBase {

    /**
     * Maps layout view ids to their index in the array that mapBindings builds.
     */
    public static final SparseIntArray VIEWS_BY_ID;

    static {
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.bottomView, 1);
        VIEWS_BY_ID.put(R.id.bottomImage, 2);
    }

    public long _pf;

    public BottomImageBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, VIEWS_BY_ID));
    }

    private BottomImageBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root,
                1,
                (AppCompatImageView) bindings[2],
                (View) bindings[1],
                1
        );

        // With all bits set, the binding reports pending work until the first executeBindings;
        // invalidateAll just below narrows the value to 2.
        this._pf = -1L;

        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this._pf = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this._pf != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this._pf = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((BottomItem) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 marks the binding dirty. Any other field id is ignored and returns false, so
     * no rebind follows.
     */
    private boolean onChangeVm(BottomItem itemData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this._pf |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The value is stored without setting a dirty bit or requesting a rebind; any other id
        // returns false.
        if (22 == variableId) {
            this.data = (BottomItem) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
