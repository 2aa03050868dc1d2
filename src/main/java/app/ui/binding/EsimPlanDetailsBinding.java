package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.orange.domain.entity.esim.EsimPlanEntity;

import app.signup.SignUpViewModel;
import app.ui2.ViewBindingAdapter;
import bindinglib.BindingTags;
import callback.ClickHandler;
import observe.SingleLiveEvent;
import viewmodel.BaseViewModel;

public class EsimPlanDetailsBinding extends WebContentBinding implements ClickHandler.ClickCallback {

    public static final SparseIntArray VIEWS_BY_ID;

    static {
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(com.orange.esimfortravelers.R.ViewIds.tvTitle, 3);
        VIEWS_BY_ID.put(com.orange.esimfortravelers.R.ViewIds.webView, 4 );
    }

    public final ProgressBar progressBar;
    public final View.OnClickListener clickListener;

    public long _pf;

    public EsimPlanDetailsBinding(androidx.databinding.f_2 component, View root) {
        this(component, root, ViewDataBinding.q(component, root, 5, null, VIEWS_BY_ID));
    }

    private EsimPlanDetailsBinding(androidx.databinding.f_2 component, View root, Object[] bindings) {
        super(component, root,
                2,
                (ConstraintLayout) bindings[0],
                (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[3],
                (WebView) bindings[4]
        );
        this._pf = -1L;
        rootLayout.setTag(null);
        backIcon.setTag(null);

        progressBar = (ProgressBar) bindings[2];
        progressBar.setTag(null);
        root.setTag(BindingTags.dataBinding, this);

        clickListener = new ClickHandler(this, 1);
        n();
    }

    @Override
    public void e() {
        long _f = 0;
        Boolean loading;

        synchronized (this) {
            _f = this._pf;
            this._pf = 0;
        }

        BaseViewModel loadingInfo = this.pageContent;
        loading = false;
        final LiveData loadingData = loadingInfo != null ? loadingInfo.loading : null;

        if ((0xbL & _f) != 0) {
            A(0, loadingData);
            final Boolean loadingValue = loadingData != null ? (Boolean) loadingData.d() : null;
            loading = loadingValue != null ? loadingValue : false;
        }

        if ((_f & 0x8L) != 0) {
            backIcon.setOnClickListener(clickListener);
        }

        if ((0xbL & _f) != 0) {
            ViewBindingAdapter.setVisible(progressBar, loading);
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
            this._pf = 8L;
        }
        u();
    }

    @Override
    public boolean r(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((SingleLiveEvent) object, fieldId);
            case 1 :
                return onChangeInfo((SignUpViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInfo(SignUpViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this._pf |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean z(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            // the country is accepted but not bound by this layout
            EsimPlanEntity.Country country = (EsimPlanEntity.Country) variable;
        } else if (22 == variableId) {
            setPageContent((SignUpViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPageContent(SignUpViewModel viewModel) {
        B(1, viewModel);
        this.pageContent = viewModel;
        synchronized (this) {
            this._pf |= 0x2L;
        }
        c(22);
        u();
    }

    @Override
    public final void handleClick(int id, View view) {
        SignUpViewModel pageContent = this.pageContent;
        boolean result = null != pageContent;
        if (result) {
            pageContent.closeEvent.fire(null);
        }
    }

    private boolean onChangeLoading(SingleLiveEvent event, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this._pf |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
