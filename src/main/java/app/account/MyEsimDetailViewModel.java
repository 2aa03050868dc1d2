/*
 * Holds the state the eSIM detail screen binds to: three navigation events, the selected payment
 * record, and observable fields for phone, status, date, order and plan. The phone fields start
 * with placeholder text. Its fields are public and are written directly by the screen's observers
 * and handlers.
 */
package app.account;

import com.orange.domain.entity.payment.PaymentEntity;
import errors.EuiccErrorCodes;
import observe.SingleLiveEvent;
import app.base.BaseViewModel;

public final class MyEsimDetailViewModel extends BaseViewModel {
    public final SingleLiveEvent<Void> navigateToTopUp = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> navigateToPurchaseReceipt = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> navigateToInstall = new SingleLiveEvent<>();
    public androidx.databinding.ObservableField<PaymentEntity.PaymentAndHistory> paymentHistory = new androidx.databinding.ObservableField<>();
    /**
     * The placeholder prefix and number stay on screen until the payment details branch sets real
     * values or empty strings.
     */
    public androidx.databinding.ObservableField<String> phonePrefix = new androidx.databinding.ObservableField<>("+XX ");
    public androidx.databinding.ObservableField<String> phoneNumber = new androidx.databinding.ObservableField<>("X XX XX XX XX");
    public androidx.databinding.ObservableField<String> statusText = new androidx.databinding.ObservableField<>();
    public androidx.databinding.ObservableField<Long> timestamp = new androidx.databinding.ObservableField<>();
    public androidx.databinding.ObservableField<String> orderId = new androidx.databinding.ObservableField<>();
    public androidx.databinding.ObservableField<String> planLabel = new androidx.databinding.ObservableField<>();
    /**
     * esimStatus reads ACTIVE until something sets it.
     */
    public androidx.databinding.ObservableField<EuiccErrorCodes.PaymentStatus> esimStatus = new androidx.databinding.ObservableField<>(EuiccErrorCodes.PaymentStatus.ACTIVE);
    // The names the payment receipt's layout reads these under: the plan, the amount paid, the
    // reference number and the purchase's date (in seconds).
    public final androidx.databinding.ObservableField<String> detailName = planLabel;
    public final androidx.databinding.ObservableField<String> detailPrice = orderId;
    public final androidx.databinding.ObservableField<String> detailUsage = statusText;
    public final androidx.databinding.ObservableField<Long> topupTimestamp = timestamp;
}
