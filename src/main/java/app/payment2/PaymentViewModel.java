package app.payment2;

import com.orange.domain.entity.payment.PaymentEntity;

import history.HistoryState;
import observe.SingleLiveEvent;
import viewmodel.BaseViewModel;

public final class PaymentViewModel extends BaseViewModel {
    public final SingleLiveEvent<Void> retryEvent = new SingleLiveEvent<>();
    public final androidx.databinding.l_2<PaymentEntity.PaymentAndHistory> paymentResult = new androidx.databinding.l_2<>();
    public final androidx.databinding.l_2<HistoryState> historyState = new androidx.databinding.l_2<>();
    public final SingleLiveEvent<Void> backEvent = new SingleLiveEvent<>();
}
