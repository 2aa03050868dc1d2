package app.account;

import app.ui2.Event2;
import app.ui2.StringResolver;
import callback.LambdaCallback;
import com.orange.domain.entity.payment.PaymentEntity;
import com.orange.esimfortravelers.R;
import listener.PaymentCallback;
import moreabout.AppSettings;
import moreabout.UserSession;
import usecase.EsimUseCase;
import viewmodel.BaseViewModel;

public final class PurchaseHistoryViewModel extends BaseViewModel implements PaymentCallback {
    public final EsimUseCase esimUseCase;
    public final StringResolver stringResolver;
    public final androidx.lifecycle.w_2<Event2<String>> qrCodeText = new androidx.lifecycle.w_2<>();
    public final androidx.databinding.k_2<PaymentEntity.PaymentAndHistory> activeItems = new androidx.databinding.k_2<>();
    public final androidx.databinding.k_2<PaymentEntity.PaymentAndHistory> historyItems = new androidx.databinding.k_2<>();
    public final fa.a_2 activeItemBinding;
    public final fa.a_2 historyItemBinding;

    public PurchaseHistoryViewModel(EsimUseCase esimUseCase, StringResolver stringResolver) {
        zb.f_2.i(esimUseCase, "esimUseCase");
        zb.f_2.i(stringResolver, "stringResolver");
        this.esimUseCase = esimUseCase;
        this.stringResolver = stringResolver;
        // A third list is created but not kept
        new androidx.databinding.k_2<>();
        fa.a_2 itemBinding = fa.a_2.c(6, R.layout.item_purchase_history);
        itemBinding.b(9, this);
        itemBinding.b(14, Boolean.TRUE);
        this.activeItemBinding = itemBinding;
        itemBinding = fa.a_2.c(6, R.layout.item_purchase_history);
        itemBinding.b(9, this);
        this.historyItemBinding = itemBinding;
    }

    @Override
    public void onItemClick(Object item) {
        zb.f_2.i(item, "item");
        String orderId = null;
        BaseViewModel.showLoading$default(this, true, false, 2, null);
        EsimUseCase useCase = this.esimUseCase;
        String userId = UserSession.userId;
        if (userId == null) {
            userId = "";
        }
        String language = AppSettings.language;
        PaymentEntity.PaymentAndHistory history;
        if (item instanceof PaymentEntity.PaymentAndHistory) {
            history = (PaymentEntity.PaymentAndHistory) item;
        } else {
            history = null;
        }
        if (history != null) {
            orderId = history.getId();
        }
        addDisposable(useCase.fetchEsimData(userId, language, orderId != null ? orderId : "", "qrcode").e().a(new LambdaCallback(this)));
    }
}
