/*
 * Serves payment data as RxJava Observables of Result2 values. Each method builds a request for
 * PaymentApi, passes the call through ListUtils.applySchedulers and maps the response with a
 * mapper. On error it substitutes the item that ErrorHandler gets from C. Failures therefore
 * arrive as an ordinary item followed by completion, not as onError.
 */
package esim.payment;

import app.repository.BaseRepository;
import com.orange.data.datasource.remote.request.PaymentRequest;
import com.orange.domain.entity.payment.PaymentEntity;

import api.PaymentApi;

import app.result.Result2;

import config.DebugConfig;

import app.util.ListUtils;

import mapping.MobileStatusMapper;
import mapping.PaymentTermsMapper;

import mapping.TransactionInitMapper;


import payment.PaymentRepository;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;

public final class PaymentRepositoryImpl extends BaseRepository implements PaymentRepository {
    /**
     * The only dependency; the constructor rejects null.
     */
    public final PaymentApi api;

    public PaymentRepositoryImpl(PaymentApi paymentApi) {
        Intrinsics.checkNotNullParameter(paymentApi, "api");
        this.api = paymentApi;
    }

    @Override // repository.PaymentRepository
    public Observable<Result2<PaymentEntity.MobileStatusResponse>> getMobileStatus(String str, String str2, String str3) {
        // The three strings go into MobileStatusRequest in the order given; failures are handled
        // by ErrorHandler kind 2.
        return ListUtils.applySchedulers(this.api.getMobileStatus(new PaymentRequest.MobileStatusRequest(str, str2, str3))).map(MobileStatusMapper.INSTANCE).onErrorReturn(new ErrorHandler(this, 2));
    }

    @Override // repository.PaymentRepository
    public Observable<Result2<PaymentEntity.PaymentTerms>> getPaymentTerms(String str, String str2) {
        // Every call turns the global DebugConfig.enabled flag off before the request is built.
        DebugConfig.enabled = false;
        // The address is str + "contents/officials/" + str2. For example, "b/" and "terms" give
        // "b/contents/officials/terms"; no slash is inserted, so str must supply its own.
        return ListUtils.applySchedulers(this.api.fetchPaymentTerms(Intrinsics.stringPlus(str, "contents/officials/") + str2)).map(PaymentTermsMapper.PAYMENT_TERMS).onErrorReturn(new ErrorHandler(this, 1));
    }

    @Override // repository.PaymentRepository
    public Observable<Result2<PaymentEntity.TransactionInitResponse>> initTransaction(String str, String str2, String str3, String str4, String str5, String str6, String str7) {
        // The fixed callback address is the fourth request field, between str3 and str4, so the
        // remaining arguments must keep the TransactionInitRequest constructor's order.
        return ListUtils.applySchedulers(this.api.initTransaction(new PaymentRequest.TransactionInitRequest(str, str2, str3, "https://checkout.example/callback", str4, str5, str6, str7))).map(TransactionInitMapper.INSTANCE).onErrorReturn(new ErrorHandler(this, 0));
    }
}
