/*
 * Declares the Retrofit endpoints for payments. These fetch payment terms from a caller-given
 * address, start a transaction, and poll mobile payment status, each returning an Observable of
 * the parsed response DTO.
 */
package api;

import com.orange.data.datasource.remote.dto.PaymentDto;
import com.orange.data.datasource.remote.request.PaymentRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface PaymentApi {
    /**
     * A GET to an address supplied at call time, whose body is parsed into PaymentTermsResponse
     * instead of a String.
     */
    @GET
    Observable<PaymentDto.PaymentTermsResponse> fetchPaymentTerms(@Url String str);

    @POST("travelersAPI/mobile-pay/status")
    Observable<PaymentDto.MobileStatusResponse> getMobileStatus(@Body PaymentRequest.MobileStatusRequest mobileStatusRequest);

    @POST("travelersAPI/transaction/init")
    Observable<PaymentDto.TransactionInitResponse> initTransaction(@Body PaymentRequest.TransactionInitRequest transactionInitRequest);
}
