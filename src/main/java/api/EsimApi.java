/*
 * Declares the Retrofit endpoints for eSIM offers and purchases: searching plans, listing
 * destination countries, finding top-up offers, fetching an eSIM binary and reading transaction
 * history. Every typed call POSTs its request object as the body and returns an Observable of the
 * matching response DTO. fetchUrl instead issues a GET to any address the caller passes and yields
 * the body as a String.
 */
package api;

import com.orange.data.datasource.remote.dto.EsimBinaryDto;
import com.orange.data.datasource.remote.dto.FindPlanDestinationDto;
import com.orange.data.datasource.remote.dto.PlanDto;
import com.orange.data.datasource.remote.dto.TopUpDto;
import com.orange.data.datasource.remote.dto.TransactionHistoryDto;
import com.orange.data.datasource.remote.request.EsimRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface EsimApi {
    @GET
    Observable<String> fetchUrl(@Url String str);

    /**
     * This path, like the others here, has no leading slash, so Retrofit appends it to the base
     * URL's path instead of replacing that path.
     */
    @POST("travelersAPI/simProfiles/search")
    Observable<PlanDto.PlanResponse> findPlans(@Body EsimRequest.FindPlanRequest findPlanRequest);

    @POST("travelersAPI/simProfiles/countries")
    Observable<FindPlanDestinationDto.FindPlanDestinationResponse> findPlanDestinations(@Body EsimRequest.DestinationRequest destinationRequest);

    @POST("travelersAPI/simProfiles/offer/topup")
    Observable<TopUpDto.TopUpResponse> findTopUp(@Body EsimRequest.FindTopUpRequest findTopUpRequest);

    @POST("travelersAPI/transaction/esim-binary")
    Observable<EsimBinaryDto.EsimBinaryResponse> getEsimBinary(@Body EsimRequest.ESimBinaryRequest eSimBinaryRequest);

    @POST("travelersAPI/transaction/history")
    Observable<TransactionHistoryDto.TransactionHistoryResponse> getTransactionHistory(@Body EsimRequest.TransactionHistoryRequest transactionHistoryRequest);
}
