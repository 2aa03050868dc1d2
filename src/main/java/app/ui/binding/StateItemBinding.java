/*
 * Holds a layout of a progress indicator, a state name and a divider with no bound variables, so
 * binding only clears its pending flag. mapBindings collects four views: the root at 0, loading at
 * 1, state_name at 2 and divider at 3. The constructor passes them to the base class in a
 * different order. invalidateAll sets flag 1, and executeBindings clears it without touching any
 * view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;


public class StateItemBinding extends ProgressMessageBinding2 {

    public static final SparseIntArray VIEWS_BY_ID;

    static {
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(com.orange.esimfortravelers.R.id.loading, 1);
        VIEWS_BY_ID.put(com.orange.esimfortravelers.R.id.state_name, 2);
        VIEWS_BY_ID.put(com.orange.esimfortravelers.R.id.divider, 3);
    }

    public long _pf;

    public StateItemBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, VIEWS_BY_ID));
    }

    private StateItemBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root,
                0,
                (ConstraintLayout) bindings[0],
                (View) bindings[3],
                (ProgressBar) bindings[1],
                (AppCompatTextView) bindings[2]
        );
        // All bits stay set until the first pass; invalidateAll right after narrows the value to
        // 1.
        this._pf = -1L;
        rootLayout.setTag(null);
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
            this._pf = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change callback marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as accepted, and the value is dropped.
        return true;
    }



}
