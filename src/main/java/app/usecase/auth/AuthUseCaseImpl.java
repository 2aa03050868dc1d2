/*
 * Passes each auth request straight to the matching AuthApi method and returns that Observable
 * unchanged, so this layer adds no threading, caching or error handling; callers get the
 * repository's Result2 stream as is.
 */
package app.usecase.auth;

import app.result.Result2;

import auth.AuthApi;

import com.orange.domain.entity.auth.AuthEntity;

import io.reactivex.Observable;

public final class AuthUseCaseImpl implements AuthUseCase {
    /**
     * Set once in the constructor; every method reads it, so nothing else holds request state.
     */
    public final AuthApi repository;

    public AuthUseCaseImpl(AuthApi repository) {
        this.repository = repository;
    }

    @Override
    public Observable<Result2<AuthEntity.CreateAccountResponse>> signUp(String email, String password, String offer, String name,
            String surname, String language, String newsletter, String prefix, String phone, String country, String deviceId) {
        // The eleven fields reach createAccount in the order they arrive, so reordering one list
        // means reordering the other.
        return repository.createAccount(email, password, offer, name, surname, language, newsletter, prefix, phone, country, deviceId);
    }

    @Override
    public Observable<Result2<AuthEntity.ValidateAccountResponse>> verifyCode(String authToken, String code) {
        return repository.validateAccount(authToken, code);
    }

    @Override
    public Observable<Result2<AuthEntity.GetValidationCodeResponse>> resendCode(String authToken) {
        return repository.getValidationCode(authToken);
    }

    @Override
    public Observable<Result2<AuthEntity.LoginResponse>> login(String email, String password) {
        return repository.login(email, password);
    }

    @Override
    public Observable<Result2<AuthEntity.ForgotPasswordResponse>> forgotPassword(String email, String callbackUrl) {
        return repository.forgotPassword(email, callbackUrl);
    }

    @Override
    public Observable<Result2<String>> withBaseUrl(String baseUrl) {
        // The base URL is handed to checkAccountExists as given.
        return repository.checkAccountExists(baseUrl);
    }
}
