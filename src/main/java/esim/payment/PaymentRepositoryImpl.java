package esim.payment;

import com.google.android.gms.internal.measurement.s_2;
import com.orange.data.datasource.remote.request.PaymentRequest;
import com.orange.domain.entity.payment.PaymentEntity;

import api.PaymentApi;

import app.result.Result2;

import config.DebugConfig;

import extensions.ListUtils;

import mapper.MobileStatusMapper;
import mapper.PaymentTermsMapper;

import mapping.TransactionInitMapper;

import operators.ResultMapper;

import repository.PaymentRepository;

import runtime.Intrinsics;

import stream.Observable;

public final class PaymentRepositoryImpl extends s_2 implements PaymentRepository {
    public final PaymentApi api;

    public PaymentRepositoryImpl(PaymentApi paymentApi) {
        Intrinsics.checkNotNullParameter(paymentApi, "api");
        this.api = paymentApi;
    }

    @Override // repository.PaymentRepository
    public Observable<Result2<PaymentEntity.MobileStatusResponse>> getMobileStatus(String str, String str2, String str3) {
        return new ResultMapper<>(ListUtils.applySchedulers(this.api.getMobileStatus(new PaymentRequest.MobileStatusRequest(str, str2, str3))), MobileStatusMapper.INSTANCE).onErrorReturn(new ErrorHandler(this, 2));
    }

    @Override // repository.PaymentRepository
    public Observable<Result2<PaymentEntity.PaymentTerms>> getPaymentTerms(String str, String str2) {
        DebugConfig.enabled = false;
        return new ResultMapper<>(ListUtils.applySchedulers(this.api.fetchPaymentTerms(Intrinsics.stringPlus(str, "contents/officials/") + str2)), PaymentTermsMapper.INSTANCE).onErrorReturn(new ErrorHandler(this, 1));
    }

    @Override // repository.PaymentRepository
    public Observable<Result2<PaymentEntity.TransactionInitResponse>> initTransaction(String str, String str2, String str3, String str4, String str5, String str6, String str7) {
        return new ResultMapper<>(ListUtils.applySchedulers(this.api.initTransaction(new PaymentRequest.TransactionInitRequest(str, str2, str3, null, str4, str5, str6, str7, 8, null))), TransactionInitMapper.INSTANCE).onErrorReturn(new ErrorHandler(this, 0));
    }
}
