/*
 * Declares five calls, each taking an API key and returning an RxJava Observable of Result2: two
 * start something for a country code, two send image bytes for a check type, and one queries by
 * id.
 */
package idv;

import kotlin.Unit;

import com.orange.domain.entity.idv.IdVEntity;

import io.reactivex.Observable;

import app.result.Result2;

public interface IdvApi {
    Observable<Result2<IdVEntity.BioSession>> startBioSession(String apiKey, String countryCode);

    Observable<Result2<IdVEntity.DocumentStatusResponse>> getDocumentStatus(String apiKey, String checkType, byte[] front);

    Observable<Result2<IdVEntity.KycStatusResponse>> getKycStatus(String apiKey, String checkType, String kycId);

    Observable<Result2<IdVEntity.KycInitResponse>> startKyc(String apiKey, String countryCode);

    /**
     * Emits Unit, so the Result2 carries no value beyond success or failure.
     */
    Observable<Result2<Unit>> submitKycDocuments(String apiKey, String checkType, byte[] front, byte[] back);
}
