/*
 * Implements IdvApi by forwarding every call to an IdvRepository, with the arguments unchanged and
 * in the same order, and returns the repository's Observable as it is. It adds no caching,
 * threading or error handling of its own, so scheduling and failures are whatever the repository's
 * Observables give.
 */
package idv;

import kotlin.Unit;

import com.orange.domain.entity.idv.IdVEntity;

import app.repository.idv.IdvRepository;

import io.reactivex.Observable;

import app.result.Result2;

import kotlin.jvm.internal.Intrinsics;

public final class IdvApiDelegate implements IdvApi {
    public final IdvRepository repository;

    public IdvApiDelegate(IdvRepository idvRepository) {
        // Fails fast with Kotlin's null-check exception naming "repository", so later calls never
        // reach a null field.
        Intrinsics.checkNotNullParameter(idvRepository, "repository");
        this.repository = idvRepository;
    }

    @Override // idv.IdvApi
    public Observable<Result2<IdVEntity.BioSession>> startBioSession(String apiKey, String countryCode) {
        return this.repository.startBioSession(apiKey, countryCode);
    }

    @Override // idv.IdvApi
    public Observable<Result2<IdVEntity.KycInitResponse>> startKyc(String apiKey, String countryCode) {
        return this.repository.startKyc(apiKey, countryCode);
    }

    @Override // idv.IdvApi
    public Observable<Result2<Unit>> submitKycDocuments(String apiKey, String checkType, byte[] front, byte[] back) {
        // Both image arrays go through untouched, and any null or size check is left to the
        // repository.
        return this.repository.submitKycDocuments(apiKey, checkType, front, back);
    }

    @Override // idv.IdvApi
    public Observable<Result2<IdVEntity.KycStatusResponse>> getKycStatus(String apiKey, String checkType, String kycId) {
        return this.repository.getKycStatus(apiKey, checkType, kycId);
    }

    @Override // idv.IdvApi
    public Observable<Result2<IdVEntity.DocumentStatusResponse>> getDocumentStatus(String apiKey, String checkType, byte[] front) {
        return this.repository.getDocumentStatus(apiKey, checkType, front);
    }
}
