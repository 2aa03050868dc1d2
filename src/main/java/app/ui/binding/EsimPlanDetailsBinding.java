/*
 * Binds a web-content screen to a sign-up view model: a back icon fires the model's close event,
 * and a progress bar's visibility follows the model's loading LiveData. setPageContent registers
 * the model in slot 1, and executeBindings registers the loading LiveData in slot 0. Change
 * callbacks for those slots set bits 0x2 and 0x1 of _pf, and invalidateAll sets 0x8.
 * executeBindings takes and clears the bits under the lock, then updates only the views whose mask
 * matches.
 */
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
import app.listener.ClickHandler;
import observe.SingleLiveEvent;
import app.base.BaseViewModel;

public class EsimPlanDetailsBinding extends WebContentBinding implements ClickHandler.ClickCallback {

    public static final SparseIntArray VIEWS_BY_ID;

    static {
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(com.orange.esimfortravelers.R.id.tvTitle, 3);
        VIEWS_BY_ID.put(com.orange.esimfortravelers.R.id.webView, 4 );
    }

    /**
     * Read from mapped index 2, which the base constructor does not receive.
     */
    public final ProgressBar progressBar;
    public final View.OnClickListener clickListener;

    public long _pf;

    public EsimPlanDetailsBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, VIEWS_BY_ID));
    }

    private EsimPlanDetailsBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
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
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // A single handler with id 1 serves the back icon; onClick ignores the id.
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long _f = 0;
        Boolean loading;

        synchronized (this) {
            _f = this._pf;
            this._pf = 0;
        }

        // This is null until setPageContent runs, which leaves loading false and the progress bar
        // hidden.
        BaseViewModel loadingInfo = this.pageContent;
        loading = false;
        final LiveData loadingData = loadingInfo != null ? loadingInfo.loading : null;

        // 0xb covers 0x1, 0x2 and 0x8: a new loading value, a new view model or a full
        // invalidation. For example, setPageContent leaves _f = 0x2. The loading LiveData is then
        // re-registered and read, but 0x2 & 0x8 is 0, so the click listener is not set again.
        if ((0xbL & _f) != 0) {
            updateLiveDataRegistration(0, loadingData);
            final Boolean loadingValue = loadingData != null ? (Boolean) loadingData.getValue() : null;
            // A null LiveData or a null value counts as not loading.
            loading = loadingValue != null ? loadingValue : false;
        }

        // Only a full invalidation attaches the listener, because the listener object never
        // changes.
        if ((_f & 0x8L) != 0) {
            backIcon.setOnClickListener(clickListener);
        }

        if ((0xbL & _f) != 0) {
            ViewBindingAdapter.setVisible(progressBar, loading);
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
            this._pf = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    public boolean setVariable(int variableId, Object variable) {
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

    /**
     * The model is registered first so that later property changes on it reach onChangeInfo. Bit
     * 0x2 and requestRebind then make the next pass re-read the new model's loading LiveData.
     */
    @Override
    public void setPageContent(SignUpViewModel viewModel) {
        updateRegistration(1, viewModel);
        this.pageContent = viewModel;
        synchronized (this) {
            this._pf |= 0x2L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final void onClick(int id, View view) {
        // A local copy means the null check and the call use the same reference.
        SignUpViewModel pageContent = this.pageContent;
        boolean result = null != pageContent;
        if (result) {
            pageContent.closeEvent.setValue(null);
        }
    }

    /**
     * Fires for slot 0, the loading LiveData registered in executeBindings; bit 0x1 makes the next
     * pass re-read its value.
     */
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
