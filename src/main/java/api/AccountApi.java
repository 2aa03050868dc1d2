/*
 * Declares two Retrofit endpoints for reading and editing customer account details. Each one POSTs
 * its request object as the body and returns an RxJava Observable that emits the parsed response
 * DTO.
 */
package api;

import com.orange.data.datasource.remote.dto.AccountDto;
import com.orange.data.datasource.remote.request.AccDetailsReq;
import com.orange.data.datasource.remote.request.AccountRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AccountApi {
    /**
     * The path is relative, so Retrofit resolves it against the base URL configured where this
     * interface is built.
     */
    @POST("travelersAPI/customer/informations")
    Observable<AccountDto.AccountInfoResponse> getAccountInfo(@Body AccountRequest.GetAccountRequest getAccountRequest);

    @POST("travelersAPI/customer/edit")
    Observable<AccountDto.UpdateAccountInfoResponse> updateAccountDetails(@Body AccDetailsReq.UpdateAccDetailsRequest updateAccDetailsRequest);
}
