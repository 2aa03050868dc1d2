/*
 * Declares the payment calls the app makes: starting a transaction, fetching payment terms and
 * checking mobile status. Each returns an Observable of Result2 wrapping the response entity.
 */
package app.payment;

import app.result.Result2;
import com.orange.domain.entity.payment.PaymentEntity;

import io.reactivex.Observable;

public interface PaymentGateway {

    Observable<Result2<PaymentEntity.TransactionInitResponse>> initTransaction(String language, String itemId,
            String mobileNumber, String phoneNumber, String excludedAdditionalTravelCountries,
            String forceNewTransaction, String originChannel);

    Observable<Result2<PaymentEntity.PaymentTerms>> getPaymentTerms(String agreementId, String type);

    Observable<Result2<PaymentEntity.MobileStatusResponse>> getMobileStatus(String language, String accessToken, String user);
}
