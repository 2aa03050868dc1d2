package idv;

import bb.Unit;

import com.orange.domain.entity.idv.IdVEntity;

import ja.Observable;

import app.result.Result;

public interface IdvApi {
    Observable<Result<IdVEntity.BioSession>> startBioSession(String apiKey, String countryCode);

    Observable<Result<IdVEntity.DocumentStatusResponse>> getDocumentStatus(String apiKey, String checkType, byte[] front);

    Observable<Result<IdVEntity.KycStatusResponse>> getKycStatus(String apiKey, String checkType, String kycId);

    Observable<Result<IdVEntity.KycInitResponse>> startKyc(String apiKey, String countryCode);

    Observable<Result<Unit>> submitKycDocuments(String apiKey, String checkType, byte[] front, byte[] back);
}
