package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.orange.esimfortravelers.R;

import bindinglib.BindingTags;
import bottom.BottomItem;

public class BottomImageBinding extends ImageBindingBase {

    public static final SparseIntArray VIEWS_BY_ID;

    static {
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.ViewIds.bottomView, 1);
        VIEWS_BY_ID.put(R.ViewIds.bottomImage, 2);
    }

    public long _pf;

    public BottomImageBinding(androidx.databinding.f_2 component, View root) {
        this(component, root, ViewDataBinding.q(component, root, 3, null, VIEWS_BY_ID));
    }

    private BottomImageBinding(androidx.databinding.f_2 component, View root, Object[] bindings) {
        super(component, root,
                1,
                (AppCompatImageView) bindings[2],
                (View) bindings[1],
                1
        );

        this._pf = -1L;

        ((ConstraintLayout) bindings[0]).setTag(null);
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
            this._pf = 2L;
        }
        u();
    }

    @Override
    public boolean r(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((BottomItem) object, fieldId);
        }
        return false;
    }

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
    public boolean z(int variableId, Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            this.item = (BottomItem) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
