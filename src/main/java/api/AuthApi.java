package api;

import com.orange.data.datasource.remote.dto.AuthDto;
import com.orange.data.datasource.remote.request.AuthRequest;

import ja.i_2;

import lf.a_2;
import lf.f_2;
import lf.o_2;
import lf.y_2;

public interface AuthApi {
    @o_2("travelersAPI/customer/create")
    i_2<AuthDto.CreateAccountResponse> createAccount(@a_2 AuthRequest.CreateAccountRequest createAccountRequest);

    @f_2
    i_2<String> fetchUrl(@y_2 String str);

    @o_2("travelersAPI/customer/password/reset/init")
    i_2<AuthDto.ForgotPasswordResponse> forgotPassword(@a_2 AuthRequest.ForgotPasswordRequest forgotPasswordRequest);

    @o_2("travelersAPI/customer/validate/again")
    i_2<AuthDto.GetValidationCodeResponse> getValidationCode(@a_2 AuthRequest.GetValidationRequest getValidationRequest);

    @o_2("travelersAPI/customer/authenticate")
    i_2<AuthDto.LoginResponse> login(@a_2 AuthRequest.LoginRequest loginRequest);

    @o_2("travelersAPI/customer/validate")
    i_2<AuthDto.ValidateAccountResponse> validateAccount(@a_2 AuthRequest.ValidateAccountRequest validateAccountRequest);
}
