/*
 * Holds payment state: two observable fields for the payment result and the transaction details,
 * and single-fire events for retry and back.
 */
package app.payment2;

import com.orange.domain.entity.payment.PaymentEntity;

import transaction.TransactionResult;
import observe.SingleLiveEvent;
import app.base.BaseViewModel;

public final class PaymentViewModel extends BaseViewModel {
    public final SingleLiveEvent<Void> retryEvent = new SingleLiveEvent<>();
    public final androidx.databinding.ObservableField<PaymentEntity.PaymentAndHistory> paymentResult = new androidx.databinding.ObservableField<>();
    public final androidx.databinding.ObservableField<TransactionResult> historyState = new androidx.databinding.ObservableField<>();
    // The names the summary's binding reads them under.
    public final androidx.databinding.ObservableField<PaymentEntity.PaymentAndHistory> paymentAndHistory = paymentResult;
    public final androidx.databinding.ObservableField<TransactionResult> transactionDetails = historyState;
    public final SingleLiveEvent<Void> backEvent = new SingleLiveEvent<>();
}
