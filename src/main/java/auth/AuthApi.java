/*
 * Declares the account calls, each returning an RxJava Observable of Result2 wrapping an
 * AuthEntity response type, or a String for the existence check; how each call is carried out is
 * left to implementations.
 */
package auth;

import com.orange.domain.entity.auth.AuthEntity;

import io.reactivex.Observable;
import app.result.Result2;

public interface AuthApi {
    /**
     * All eleven parameters are Strings, so a swapped argument still compiles; callers and
     * implementations must keep this exact order.
     */
    Observable<Result2<AuthEntity.CreateAccountResponse>> createAccount(
        String firstName, String lastName, String email, String phone, String otp,
        String cc, String street, String city, String zip, String countryName, String countryCode
    );
    Observable<Result2<AuthEntity.ValidateAccountResponse>> validateAccount(String email, String validationCode);
    Observable<Result2<String>> checkAccountExists(String email);
    Observable<Result2<AuthEntity.LoginResponse>> login(String email, String validationCode);
    Observable<Result2<AuthEntity.ForgotPasswordResponse>> forgotPassword(String email, String validationCode);
    Observable<Result2<AuthEntity.GetValidationCodeResponse>> getValidationCode(String email);
}
