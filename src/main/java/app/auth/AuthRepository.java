/*
 * Wraps each authentication call of the remote API as an RxJava Observable of Result2. Every
 * method builds a request object, hands the API call to ListUtils.toObservable, maps the response
 * with a fixed mapper constant, and turns any error into a result with an ErrorHandler. Each
 * ErrorHandler gets this repository and a distinct index (0 to 5), so a failure always ends in the
 * repository's C method rather than in an error signal to subscribers.
 */
package app.auth;

import app.repository.BaseRepository;
import com.orange.data.datasource.remote.request.AuthRequest;
import com.orange.domain.entity.auth.AuthEntity;

import auth.AuthApi;

import io.reactivex.Observable;

import config.DebugConfig;

import mapping.TransactionInitMapper;

import mapping.MobileStatusMapper;
import mapping.PaymentTermsMapper;

import app.util.ListUtils;

import app.result.Result2;

import kotlin.jvm.internal.Intrinsics;

public final class AuthRepository extends BaseRepository implements AuthApi {
    public final api.AuthApi api;

    /**
     * Kotlin's parameter check throws at once if the API is null, so every method below can call
     * it without checking.
     */
    public AuthRepository(api.AuthApi authApi) {
        Intrinsics.checkNotNullParameter(authApi, "api");
        this.api = authApi;
    }

    @Override
    public Observable<Result2<String>> checkAccountExists(String url) {
        // This is a shared static flag, so clearing it affects every later reader of DebugConfig,
        // not only this call.
        DebugConfig.useMockData = false;
        return ListUtils.toObservable(this.api.fetchUrl(Intrinsics.stringPlus(url, "contents/terms"))).map(PaymentTermsMapper.TERMS).onErrorReturn(new ErrorHandler(this, 3));
    }

    @Override
    public Observable<Result2<AuthEntity.CreateAccountResponse>> createAccount(String email, String firstName, String lastName, String phoneNumber, String password, String confpassword, String promocode, String sendEmailEnabled, String sendSmsEnabled, String sendPostEnabled, String lang) {
        // All eleven arguments are passed through in the same order to the request; none is
        // checked or trimmed here.
        return ListUtils.toObservable(this.api.createAccount(new AuthRequest.CreateAccountRequest(email, firstName, lastName, phoneNumber, password, confpassword, promocode, sendEmailEnabled, sendSmsEnabled, sendPostEnabled, lang))).map(TransactionInitMapper.CREATE_ACCOUNT).onErrorReturn(new ErrorHandler(this, 5));
    }

    @Override
    public Observable<Result2<AuthEntity.ValidateAccountResponse>> validateAccount(String url, String mobileNumber) {
        return ListUtils.toObservable(this.api.validateAccount(new AuthRequest.ValidateAccountRequest(url, mobileNumber))).map(MobileStatusMapper.MSISDN).onErrorReturn(new ErrorHandler(this, 4));
    }

    @Override
    public Observable<Result2<AuthEntity.LoginResponse>> login(String email, String password) {
        // Index 0 ties login failures to the first branch of ErrorHandler.
        return ListUtils.toObservable(this.api.login(new AuthRequest.LoginRequest(email, password))).map(PaymentTermsMapper.LOGIN).onErrorReturn(new ErrorHandler(this, 0));
    }

    @Override
    public Observable<Result2<AuthEntity.ForgotPasswordResponse>> forgotPassword(String value, String field) {
        return ListUtils.toObservable(this.api.forgotPassword(new AuthRequest.ForgotPasswordRequest(value, field))).map(MobileStatusMapper.RESET_PASS).onErrorReturn(new ErrorHandler(this, 1));
    }

    @Override
    public Observable<Result2<AuthEntity.GetValidationCodeResponse>> getValidationCode(String value) {
        return ListUtils.toObservable(this.api.getValidationCode(new AuthRequest.GetValidationRequest(value))).map(TransactionInitMapper.CODE).onErrorReturn(new ErrorHandler(this, 2));
    }
}
