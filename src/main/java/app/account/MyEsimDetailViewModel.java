package app.account;

import com.orange.domain.entity.payment.PaymentEntity;
import euicc.EuiccErrorCodes;
import observe.SingleLiveEvent;
import viewmodel.BaseViewModel;

public final class MyEsimDetailViewModel extends BaseViewModel {
    public final SingleLiveEvent<Void> navigateToTopUp = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> navigateToPurchaseReceipt = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> navigateToInstall = new SingleLiveEvent<>();
    public androidx.databinding.l_2<PaymentEntity.PaymentAndHistory> paymentHistory = new androidx.databinding.l_2<>();
    public androidx.databinding.l_2<String> phonePrefix = new androidx.databinding.l_2<>("+XX ");
    public androidx.databinding.l_2<String> phoneNumber = new androidx.databinding.l_2<>("X XX XX XX XX");
    public androidx.databinding.l_2<String> statusText = new androidx.databinding.l_2<>();
    public androidx.databinding.l_2<Long> timestamp = new androidx.databinding.l_2<>();
    public androidx.databinding.l_2<String> orderId = new androidx.databinding.l_2<>();
    public androidx.databinding.l_2<String> planLabel = new androidx.databinding.l_2<>();
    public androidx.databinding.l_2<EuiccErrorCodes.PaymentStatus> esimStatus = new androidx.databinding.l_2<>(EuiccErrorCodes.PaymentStatus.ACTIVE);
}
