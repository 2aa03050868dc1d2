package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import bindinglib.BindingTags;

public class StateItemBinding extends ProgressMessageBinding2 {

    public static final SparseIntArray VIEWS_BY_ID;

    static {
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(com.orange.esimfortravelers.R.ViewIds.loading, 1);
        VIEWS_BY_ID.put(com.orange.esimfortravelers.R.ViewIds.state_name, 2);
        VIEWS_BY_ID.put(com.orange.esimfortravelers.R.ViewIds.divider, 3);
    }

    public long _pf;

    public StateItemBinding(androidx.databinding.f_2 component, View root) {
        this(component, root, ViewDataBinding.q(component, root, 4, null, VIEWS_BY_ID));
    }

    private StateItemBinding(androidx.databinding.f_2 component, View root, Object[] bindings) {
        super(component, root,
                0,
                (ConstraintLayout) bindings[0],
                (View) bindings[3],
                (ProgressBar) bindings[1],
                (AppCompatTextView) bindings[2]
        );
        this._pf = -1L;
        rootLayout.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        n();
    }

    @Override
    public void e() {
        synchronized (this) {
            this._pf = 0;
        }
    }

    @Override
    public boolean l() {
        synchronized (this) {
            if (this._pf != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void n() {
        synchronized (this) {
            this._pf = 1L;
        }
        u();
    }

    @Override
    public boolean r(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean z(int variableId, Object variable) {
        return true;
    }



}
