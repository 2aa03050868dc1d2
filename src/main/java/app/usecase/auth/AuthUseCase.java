package app.usecase.auth;

import app.result.Result2;

import com.orange.domain.entity.auth.AuthEntity;

import io.reactivex.Observable;

/**
 * Each call answers with a Result2: a success holding the response, or a failure holding the
 * error.
 */
public interface AuthUseCase {
    /**
     * The sign-up form's fields go in as plain strings, in this order, to the account creation
     * call.
     */
    Observable<Result2<AuthEntity.CreateAccountResponse>> signUp(String email, String password, String offer, String name,
            String surname, String language, String newsletter, String prefix, String phone, String country, String deviceId);

    /** Validates the account with the code it was sent. */
    Observable<Result2<AuthEntity.ValidateAccountResponse>> verifyCode(String authToken, String code);

    /** Sends the validation code again. */
    Observable<Result2<AuthEntity.GetValidationCodeResponse>> resendCode(String authToken);

    Observable<Result2<AuthEntity.LoginResponse>> login(String email, String password);

    Observable<Result2<AuthEntity.ForgotPasswordResponse>> forgotPassword(String email, String callbackUrl);

    /** The terms of use, from {base}contents/terms. */
    Observable<Result2<String>> withBaseUrl(String baseUrl);
}
