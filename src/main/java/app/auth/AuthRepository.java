package app.auth;

import com.google.android.gms.internal.measurement.s_2;
import com.orange.data.datasource.remote.request.AuthRequest;
import com.orange.domain.entity.auth.AuthEntity;

import api.AuthService;

import auth.AuthApi;

import reactive.Observable;

import config.DebugConfig;

import transaction.TransactionInitMapper;

import operators.ResultMapper;

import mapping.MobileStatusMapper;
import mapping.PaymentTermsMapper;

import rxutil.ListUtils;

import app.result.Result2;

import runtime.Intrinsics;

public final class AuthRepository extends s_2 implements AuthApi {
    public final AuthService api;

    public AuthRepository(AuthService authApi) {
        Intrinsics.checkNotNullParameter(authApi, "api");
        this.api = authApi;
    }

    @Override
    public Observable<Result2<String>> checkAccountExists(String url) {
        DebugConfig.useMockData = false;
        return new ResultMapper(ListUtils.toObservable(this.api.fetchUrl(Intrinsics.stringPlus(url, "contents/terms"))), PaymentTermsMapper.TERMS).mapErrors(new ErrorHandler(this, 3));
    }

    @Override
    public Observable<Result2<AuthEntity.CreateAccountResponse>> createAccount(String email, String firstName, String lastName, String phoneNumber, String password, String confpassword, String promocode, String sendEmailEnabled, String sendSmsEnabled, String sendPostEnabled, String lang) {
        return new ResultMapper(ListUtils.toObservable(this.api.createAccount(new AuthRequest.CreateAccountRequest(email, firstName, lastName, phoneNumber, password, confpassword, promocode, sendEmailEnabled, sendSmsEnabled, sendPostEnabled, lang))), TransactionInitMapper.CREATE_ACCOUNT).mapErrors(new ErrorHandler(this, 5));
    }

    @Override
    public Observable<Result2<AuthEntity.ValidateAccountResponse>> validateAccount(String url, String mobileNumber) {
        return new ResultMapper(ListUtils.toObservable(this.api.validateAccount(new AuthRequest.ValidateAccountRequest(url, mobileNumber))), MobileStatusMapper.MSISDN).mapErrors(new ErrorHandler(this, 4));
    }

    @Override
    public Observable<Result2<AuthEntity.LoginResponse>> login(String email, String password) {
        return new ResultMapper(ListUtils.toObservable(this.api.login(new AuthRequest.LoginRequest(email, password))), PaymentTermsMapper.LOGIN).mapErrors(new ErrorHandler(this, 0));
    }

    @Override
    public Observable<Result2<AuthEntity.ForgotPasswordResponse>> forgotPassword(String value, String field) {
        return new ResultMapper(ListUtils.toObservable(this.api.forgotPassword(new AuthRequest.ForgotPasswordRequest(value, field))), MobileStatusMapper.RESET_PASS).mapErrors(new ErrorHandler(this, 1));
    }

    @Override
    public Observable<Result2<AuthEntity.GetValidationCodeResponse>> getValidationCode(String value) {
        return new ResultMapper(ListUtils.toObservable(this.api.getValidationCode(new AuthRequest.GetValidationRequest(value))), TransactionInitMapper.CODE).mapErrors(new ErrorHandler(this, 2));
    }
}
