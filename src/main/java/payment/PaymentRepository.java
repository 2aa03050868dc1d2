package payment;

import com.orange.domain.entity.payment.PaymentEntity;

import ja.i_2;

import result.Result;

public interface PaymentRepository {
    i_2<Result<PaymentEntity.TransactionInitResponse>> initTransaction(String offerId,String offerType,String email, String msisdn,
                                                                              String iccid, String recurrenceId,String orderId);

    i_2<Result<PaymentEntity.PaymentTerms>> getPaymentTerms(String offerId, String msisdn);

    i_2<Result<PaymentEntity.MobileStatusResponse>> getMobileStatus(String email, String msisdn,
                                                                           String iccid);
}
