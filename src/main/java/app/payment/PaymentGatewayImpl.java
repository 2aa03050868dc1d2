/*
 * Implements the payment gateway by forwarding each call unchanged to PaymentRepository and
 * returning its Observable as is. It adds no caching, threading or error handling.
 */
package app.payment;

import app.result.Result2;
import com.orange.domain.entity.payment.PaymentEntity;

import io.reactivex.Observable;
import payment.PaymentRepository;

public final class PaymentGatewayImpl implements PaymentGateway {
    public final PaymentRepository repository;

    public PaymentGatewayImpl(PaymentRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<Result2<PaymentEntity.TransactionInitResponse>> initTransaction(String language, String itemId,
            String msisdn, String imsi, String excludedAdditionalTravelCountries, String forceNewTransaction,
            String originChannel) {
        // Arguments go positionally: the interface's mobileNumber and phoneNumber arrive here as
        // msisdn and imsi and are passed on in the same order, so the repository's parameter order
        // must match.
        return repository.initTransaction(language, itemId, msisdn, imsi, excludedAdditionalTravelCountries,
                forceNewTransaction, originChannel);
    }

    @Override
    public Observable<Result2<PaymentEntity.PaymentTerms>> getPaymentTerms(String agreementId, String type) {
        return repository.getPaymentTerms(agreementId, type);
    }

    @Override
    public Observable<Result2<PaymentEntity.MobileStatusResponse>> getMobileStatus(String language, String accessToken,
            String user) {
        return repository.getMobileStatus(language, accessToken, user);
    }
}
