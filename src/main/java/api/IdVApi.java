/*
 * Declares the Retrofit endpoints for identity verification. One POST starts the process, another
 * opens a liveness session, two multipart uploads send images, and a final POST reads the status.
 * The session and upload calls take their full address from the caller through @Url instead of a
 * fixed path.
 */
package api;

import kotlin.Unit;

import com.orange.data.datasource.remote.dto.IdVDto;
import com.orange.data.datasource.remote.request.IdVRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

import okhttp3.MultipartBody;

public interface IdVApi {
    /**
     * The query string is part of the fixed path, so every init request carries sdk=nativeSDK.
     */
    @POST("travelersAPI/customer/kyc/consents?sdk=nativeSDK")
    Observable<IdVDto.KycInitResponse> initKyc(@Body IdVRequest.KycInitRequest kycInitRequest);

    @POST
    Observable<IdVDto.BioSession> initLivenessSession(@Url String str, @Body IdVRequest.LiveNessInitRequest liveNessInitRequest);

    /**
     * All three images travel as separate parts of one multipart request. A Unit result means the
     * call yields no body value to use.
     */
    @Multipart
    @POST
    Observable<Unit> uploadDocumentImages(@Url String str, @Part MultipartBody.Part sourceImage, @Part MultipartBody.Part portraitImage, @Part MultipartBody.Part documentCrop);

    @Multipart
    @POST
    Observable<IdVDto.DocumentStatusResponse> uploadDocument(@Url String str, @Part MultipartBody.Part part);

    /**
     * The mrz value is sent as a query parameter. Retrofit omits the parameter when the value is
     * null.
     */
    @POST("travelersAPI/customer/kyc/status")
    Observable<IdVDto.KycStatusResponse> getKycStatus(@Body IdVRequest.KycStatusRequest kycStatusRequest, @Query("mrz") String str);
}
