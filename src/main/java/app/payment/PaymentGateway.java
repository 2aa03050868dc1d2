package app.payment;

import app.result.Result2;
import com.orange.domain.entity.payment.PaymentEntity;

import ja.i_2;

public interface PaymentGateway {

    i_2<Result2<PaymentEntity.TransactionInitResponse>> initTransaction(String language, String itemId,
            String mobileNumber, String phoneNumber, String excludedAdditionalTravelCountries,
            String forceNewTransaction, String originChannel);

    i_2<Result2<PaymentEntity.PaymentTerms>> getPaymentTerms(String agreementId, String type);

    i_2<Result2<PaymentEntity.MobileStatusResponse>> getMobileStatus(String language, String accessToken, String user);
}
