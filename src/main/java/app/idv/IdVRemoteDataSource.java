package app.idv;

import api.IdVApi;

import common.Unit;

import com.google.android.gms.internal.measurement.s_2;
import com.orange.data.datasource.remote.request.IdVRequest;
import com.orange.domain.entity.idv.IdVEntity;

import datasource.IdVDataSource;

import json.JsonSerializer;

import mappers.MobileStatusMapper;
import mappers.PaymentTermsMapper;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import operators.ResultMapper;

import reactive.Observable;

import app.result.Result2;

import runtime.Intrinsics;

import transform.TransactionInitMapper;

import utils.ListUtils;

// Remote identity-verification calls; failures are turned into results by ErrorForwarder.
public final class IdVRemoteDataSource extends s_2 implements IdVDataSource {

    public final IdVApi api;

    public IdVRemoteDataSource(IdVApi api) {
        super();
        Intrinsics.checkNotNullParameter(api, "api");
        this.api = api;
    }

    @Override
    public Observable<Result2<IdVEntity.BioSession>> startLiveCaptureSession(String journeyId, String context) {
        Observable source = ListUtils.wrap(this.api.postLiveCaptureSession(journeyId + '/' + context + "/attributes/portrait/live-capture-session?mode=nativeSDK", new IdVRequest.LiveNessInitRequest(null, null, 3, null)));
        MobileStatusMapper mobileStatusMapper = MobileStatusMapper.LIVE_CAPTURE_SESSION;
        return new ResultMapper(source, mobileStatusMapper).onErrorReturn(new ErrorForwarder(this, 1));
    }

    @Override
    public Observable<Result2<IdVEntity.KycInitResponse>> initKyc(String journeyId, String deviceReference) {
        Observable source = ListUtils.wrap(this.api.postKycInit(new IdVRequest.KycInitRequest(journeyId, false, false, 0L, deviceReference, 14, null)));
        PaymentTermsMapper paymentTermsMapper = PaymentTermsMapper.KYC_INIT;
        return new ResultMapper(source, paymentTermsMapper).onErrorReturn(new ErrorForwarder(this, 3));
    }

    @Override
    public Observable<Result2<Unit>> uploadLivenessMetadata(String journeyId, String capturieId, byte[] masterKeySignature, byte[] encryptedImagePayload) {
        MultipartBody.Part deviceInfo = MultipartBody.Part.createFormData("LivenessDeviceInfo", "LivenessDeviceInfo", RequestBody.create(MediaType.parse("application/json"), new JsonSerializer().toJson(new IdVRequest.LiveNessRequest(null, null, null, 7, null))));
        Intrinsics.checkNotNullExpressionValue(deviceInfo, "createFormData(\n        \u2026          )\n            )");
        MultipartBody.Part masterSecret = MultipartBody.Part.createFormData("EncryptedMasterSecret", "EncryptedMasterSecret", RequestBody.create(MediaType.parse("application/octet-stream"), masterKeySignature));
        Intrinsics.checkNotNullExpressionValue(masterSecret, "createFormData(\n        \u2026sterSecret)\n            )");
        MultipartBody.Part metaData = MultipartBody.Part.createFormData("EncryptedMetaData", "EncryptedMetaData", RequestBody.create(MediaType.parse("application/octet-stream"), encryptedImagePayload));
        Intrinsics.checkNotNullExpressionValue(metaData, "createFormData(\n        \u2026, metaData)\n            )");
        Observable source = ListUtils.wrap(this.api.postLivenessMetadata(journeyId + '/' + capturieId + "/attributes/portrait/liveness-metadata", deviceInfo, masterSecret, metaData));
        PaymentTermsMapper paymentTermsMapper = PaymentTermsMapper.LIVENESS_METADATA;
        return new ResultMapper(source, paymentTermsMapper).onErrorReturn(new ErrorForwarder(this, 0));
    }

    @Override
    public Observable<Result2<IdVEntity.KycStatusResponse>> getKycStatus(String journeyId, String referenceNumber, String deviceReferenceKey) {
        Observable kycStatus = ListUtils.wrap(this.api.postKycStatus(new IdVRequest.KycStatusRequest(journeyId, referenceNumber), deviceReferenceKey)).map(TransactionInitMapper.KYC_STATUS).onErrorReturn(new ErrorForwarder(this, 2));
        return kycStatus;
    }

    @Override
    public Observable<Result2<IdVEntity.DocumentStatusResponse>> captureDocument(String journeyId, String identityId, byte[] compressDocumentFindings) {
        MultipartBody.Part body = MultipartBody.Part.createFormData("DocumentFront", "document.jpeg", RequestBody.create(MediaType.parse("image/jpeg"), compressDocumentFindings));
        IdVApi idVApi = this.api;
        String context = journeyId + '/' + identityId + "/id-documents/capture";
        Intrinsics.checkNotNullExpressionValue(body, "body");
        Observable source = ListUtils.wrap(idVApi.postDocumentCapture(context, body));
        MobileStatusMapper mobileStatusMapper = MobileStatusMapper.DOCUMENT_CAPTURE;
        return new ResultMapper(source, mobileStatusMapper).onErrorReturn(new ErrorForwarder(this, 4));
    }
}
