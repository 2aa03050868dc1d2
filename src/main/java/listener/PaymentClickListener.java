package listener;

import com.orange.domain.entity.payment.PaymentEntity;

/** Told which bought plan was tapped in a list. */
public interface PaymentClickListener {
    /**
     * Receives the tapped list entry as a single PaymentAndHistory value.
     */
    void onPaymentSelected(PaymentEntity.PaymentAndHistory paymentAndHistory);
}
