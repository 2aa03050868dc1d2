/*
 * Contract for payment calls. Each method returns an RxJava Observable of Result2 wrapping a
 * payment entity: a transaction start, the payment terms for an offer, or the mobile status for an
 * account.
 */
package payment;

import com.orange.domain.entity.payment.PaymentEntity;

import io.reactivex.Observable;

import app.result.Result2;

public interface PaymentRepository {
    /**
     * All seven parameters are Strings, so passing them in the wrong order still compiles; callers
     * must keep to the declared order.
     */
    Observable<Result2<PaymentEntity.TransactionInitResponse>> initTransaction(String offerId,String offerType,String email, String msisdn,
                                                                              String iccid, String recurrenceId,String orderId);

    Observable<Result2<PaymentEntity.PaymentTerms>> getPaymentTerms(String offerId, String msisdn);

    Observable<Result2<PaymentEntity.MobileStatusResponse>> getMobileStatus(String email, String msisdn,
                                                                           String iccid);
}
