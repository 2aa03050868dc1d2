package auth;

import com.orange.domain.entity.auth.AuthEntity;

import reactive.AsyncSource;
import app.result.Result2;

public interface AuthApi {
    AsyncSource<Result2<AuthEntity.CreateAccountResponse>> createAccount(
        String firstName, String lastName, String email, String phone, String otp,
        String cc, String street, String city, String zip, String countryName, String countryCode
    );
    AsyncSource<Result2<AuthEntity.ValidateAccountResponse>> validateAccount(String email, String validationCode);
    AsyncSource<Result2<String>> checkAccountExists(String email);
    AsyncSource<Result2<AuthEntity.LoginResponse>> login(String email, String validationCode);
    AsyncSource<Result2<AuthEntity.ForgotPasswordResponse>> forgotPassword(String email, String validationCode);
    AsyncSource<Result2<AuthEntity.GetValidationCodeResponse>> getValidationCode(String email);
}
