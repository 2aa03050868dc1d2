/*
 * Declares the Retrofit endpoints for the account lifecycle: creating an account, logging in,
 * resetting a password, and requesting or submitting a validation code. Each POST sends its
 * request object as the body and returns an Observable of the matching response DTO. fetchUrl is
 * the only one that takes its address from the caller.
 */
package api;

import com.orange.data.datasource.remote.dto.AuthDto;
import com.orange.data.datasource.remote.request.AuthRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface AuthApi {
    @POST("travelersAPI/customer/create")
    Observable<AuthDto.CreateAccountResponse> createAccount(@Body AuthRequest.CreateAccountRequest createAccountRequest);

    @GET
    Observable<String> fetchUrl(@Url String str);

    /**
     * The path is resolved against the configured base URL, like the other annotated endpoints in
     * this interface.
     */
    @POST("travelersAPI/customer/password/reset/init")
    Observable<AuthDto.ForgotPasswordResponse> forgotPassword(@Body AuthRequest.ForgotPasswordRequest forgotPasswordRequest);

    @POST("travelersAPI/customer/validate/again")
    Observable<AuthDto.GetValidationCodeResponse> getValidationCode(@Body AuthRequest.GetValidationRequest getValidationRequest);

    @POST("travelersAPI/customer/authenticate")
    Observable<AuthDto.LoginResponse> login(@Body AuthRequest.LoginRequest loginRequest);

    @POST("travelersAPI/customer/validate")
    Observable<AuthDto.ValidateAccountResponse> validateAccount(@Body AuthRequest.ValidateAccountRequest validateAccountRequest);
}
