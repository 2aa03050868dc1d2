/*
 * Binds the country and state list layout, which has no variables or observed fields. The
 * constructor maps four views (root, help text, list and empty bottom view) and passes the list to
 * ListBindingBase. A rebind only clears the single dirty bit, so data binding sets nothing on
 * these views after inflation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.esimfortravelers.R;

public class CountryStateBinding extends ListBindingBase {

    public static final SparseIntArray VIEWS_ID_MAP = new SparseIntArray();

    // -1 marks everything dirty until the first bind
    public long dirtyFlags = -1L;

    static {
        VIEWS_ID_MAP.put(R.id.tvNeedHelp, 1);
        VIEWS_ID_MAP.put(R.id.country_state_rv, 2);
        VIEWS_ID_MAP.put(R.id.emptyBottomView, 3);
    }

    public CountryStateBinding(DataBindingComponent bindingComponent, View root) {
        // The includes argument is null because the layout has no included layouts; slots 1 to 3
        // come from VIEWS_ID_MAP.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEWS_ID_MAP));
    }

    private CountryStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed-field slots are registered, so onFieldChange never has anything to
        // dispatch.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (View) bindings[3],
                (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 only marks a pass as pending; executeBindings does no work beyond clearing it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldIndex, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }
}
