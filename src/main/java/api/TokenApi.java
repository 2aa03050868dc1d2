/*
 * Declares the Retrofit endpoints for a list of server errors and for device registration. The two
 * registration methods hit the same "devices" path, one through an Observable and one through a
 * raw Call.
 */
package api;

import com.orange.data.datasource.remote.dto.ErrorDto;
import com.orange.data.datasource.remote.dto.TokenDto;
import com.orange.data.datasource.remote.request.TokenRequest;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface TokenApi {
    /**
     * The list of ServerError objects is fetched from a caller-supplied address, not from a fixed
     * path.
     */
    @GET
    Observable<ArrayList<ErrorDto.ServerError>> fetchServerErrors(@Url String str);

    /**
     * Sets the Content-Type explicitly for this POST.
     */
    @Headers({"Content-Type: application/json"})
    @POST("devices")
    Observable<TokenDto.DeviceTokenResponse> registerDevice(@Body TokenRequest.DeviceTokenRequest deviceTokenRequest);

    /**
     * Same request as registerDevice, but it returns a Call that the caller runs itself, either
     * with execute() or enqueue(), without RxJava.
     */
    @Headers({"Content-Type: application/json"})
    @POST("devices")
    retrofit2.Call<TokenDto.DeviceTokenResponse> registerDeviceRaw(@Body TokenRequest.DeviceTokenRequest deviceTokenRequest);
}
