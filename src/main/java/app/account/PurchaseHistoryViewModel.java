/*
 * Backs the purchase history screen with two observable lists, active items and past items, each
 * bound to item_purchase_history rows that also receive this view model. When a row's click
 * reaches onItemClick, it requests that order's eSIM data of type "qrcode" for the current user
 * and language. The response is handled on the main thread by a LambdaCallback built on this view
 * model.
 */
package app.account;

import app.ui2.Event2;
import app.ui2.StringResolver;
import callback.LambdaCallback;
import com.orange.domain.entity.payment.PaymentEntity;
import com.orange.esimfortravelers.R;
import payment.PaymentCallback;
import moreabout.LanguageSettings;
import moreabout.Settings2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import app.usecase.esim.EsimUseCase;
import app.base.BaseViewModel;

public final class PurchaseHistoryViewModel extends BaseViewModel implements PaymentCallback {
    public final EsimUseCase esimUseCase;
    public final StringResolver stringResolver;
    public final androidx.lifecycle.MutableLiveData<Event2<String>> qrCodeText = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.databinding.ObservableArrayList<PaymentEntity.PaymentAndHistory> activeItems = new androidx.databinding.ObservableArrayList<>();
    public final androidx.databinding.ObservableArrayList<PaymentEntity.PaymentAndHistory> historyItems = new androidx.databinding.ObservableArrayList<>();
    public final ItemBinding activeItemBinding;
    public final ItemBinding historyItemBinding;

    public PurchaseHistoryViewModel(EsimUseCase esimUseCase, StringResolver stringResolver) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(esimUseCase, "esimUseCase");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stringResolver, "stringResolver");
        this.esimUseCase = esimUseCase;
        this.stringResolver = stringResolver;
        // A third list is created but not kept
        new androidx.databinding.ObservableArrayList<>();
        // Both bindings use variable id 6 with the same row layout and pass this view model as
        // extra 9. Only the active binding adds Boolean.TRUE under 14, which lets one layout serve
        // both lists.
        ItemBinding itemBinding = ItemBinding.of(6, R.layout.item_purchase_history);
        itemBinding.bindExtra(9, this);
        itemBinding.bindExtra(14, Boolean.TRUE);
        this.activeItemBinding = itemBinding;
        itemBinding = ItemBinding.of(6, R.layout.item_purchase_history);
        itemBinding.bindExtra(9, this);
        this.historyItemBinding = itemBinding;
    }

    @Override
    public void onItemClick(Object item) {
        // item must be non-null. An item that is not a PaymentAndHistory is still sent, with an
        // empty order id.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        String orderId = null;
        // Loading is turned on here, and this method never turns it off.
        BaseViewModel.showLoading$default(this, true, false, 2, null);
        EsimUseCase useCase = this.esimUseCase;
        String userId = Settings2.userId;
        // A missing user id or order id is sent as an empty string; the request is not skipped.
        if (userId == null) {
            userId = "";
        }
        String language = LanguageSettings.language;
        PaymentEntity.PaymentAndHistory history;
        if (item instanceof PaymentEntity.PaymentAndHistory) {
            history = (PaymentEntity.PaymentAndHistory) item;
        } else {
            history = null;
        }
        if (history != null) {
            orderId = history.getId();
        }
        // Results arrive on the main thread and go to a LambdaCallback that holds this view model;
        // the subscription is handed to addDisposable.
        addDisposable(useCase.fetchEsimData(userId, language, orderId != null ? orderId : "", "qrcode").observeOn(AndroidSchedulers.mainThread()).subscribe(new LambdaCallback(this)));
    }
}
