/*
 * Binds a bottom-bar layout (a root ConstraintLayout, a view and an image) to a BottomItem
 * variable, but never writes any value into those views. The constructor maps the inflated views
 * through sViewsWithIds, passes the view and the image to the base class, tags the root with this
 * binding and calls invalidateAll. A change of the observed item and invalidateAll both just set
 * bits in dirtyFlags and ask for a rebind. executeBindings then only clears those bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.esimfortravelers.R;

import splash.BottomItem;

public class BottomBarBinding extends ImageBindingBase {

    /**
     * Maps each layout view id to its slot in the array that mapBindings returns. Slot 0 is the
     * root, so the bottom view lands in slot 1 and the image in slot 2.
     */
    public static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomView, 1);
        sViewsWithIds.put(R.id.bottomImage, 2);
    }
    
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first pass.
     * invalidateAll in the constructor replaces this with 0x2.
     */
    public long dirtyFlags = -1L;

    public BottomBarBinding(DataBindingComponent bindingComponent,
                            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private BottomBarBinding(DataBindingComponent bindingComponent,
                             View root, Object[] bindings) {
        // 1 is the count of observed local fields, which matches the single case in onFieldChange.
        super(bindingComponent, root, 1,
                (AppCompatImageView) bindings[2], (View) bindings[1], 0);
        
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        
        invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                if(dirtyFlags != 0) {
                        return true;
                }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((BottomItem) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole object, sets bit 0x1. Returning true lets the base
     * class schedule a rebind.
     */
    private boolean onChangeData(BottomItem data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 22 is the only variable id accepted. The value is cast to BottomItem and stored in data
        // without touching dirtyFlags; any other id returns false.
        if (22 == variableId) {
            this.data = (BottomItem) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
