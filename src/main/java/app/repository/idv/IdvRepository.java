/*
 * Declares the identity-verification calls as RxJava Observables of Result2. Every method takes
 * the journey id first, and the document calls also take raw byte arrays.
 */
package app.repository.idv;

import app.result.Result2;

import com.orange.domain.entity.idv.IdVEntity;

import io.reactivex.Observable;

import kotlin.Unit;

public interface IdvRepository {
    Observable<Result2<IdVEntity.BioSession>> startBioSession(String journeyId, String context);

    Observable<Result2<IdVEntity.KycInitResponse>> startKyc(String journeyId, String deviceReference);

    /**
     * Success carries Unit, because only the outcome matters.
     */
    Observable<Result2<Unit>> submitKycDocuments(String journeyId, String captureId, byte[] masterKeySignature, byte[] encryptedImagePayload);

    Observable<Result2<IdVEntity.KycStatusResponse>> getKycStatus(String journeyId, String referenceNumber, String deviceReferenceKey);

    Observable<Result2<IdVEntity.DocumentStatusResponse>> getDocumentStatus(String journeyId, String identityId, byte[] document);
}
