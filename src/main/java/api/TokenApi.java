package api;

import com.orange.data.datasource.remote.dto.ErrorDto;
import com.orange.data.datasource.remote.dto.TokenDto;
import com.orange.data.datasource.remote.request.TokenRequest;

import ja.i_2;

import java.util.ArrayList;

import lf.a_2;
import lf.f_2;
import lf.k_2;
import lf.o_2;
import lf.y_2;

public interface TokenApi {
    @f_2
    i_2<ArrayList<ErrorDto.ServerError>> fetchServerErrors(@y_2 String str);

    @k_2({"Content-Type: application/json"})
    @o_2("devices")
    i_2<TokenDto.DeviceTokenResponse> registerDevice(@a_2 TokenRequest.DeviceTokenRequest deviceTokenRequest);

    @k_2({"Content-Type: application/json"})
    @o_2("devices")
    hf.a_2<TokenDto.DeviceTokenResponse> registerDeviceRaw(@a_2 TokenRequest.DeviceTokenRequest deviceTokenRequest);
}
