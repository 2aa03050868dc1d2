/*
 * Makes journey, KYC and liveness requests to an IdVApi and hands back each reply as an Observable
 * of Result2. Each method builds a request, passes the API's Observable through ListUtils.wrap,
 * maps the reply with an enum-constant mapper, and turns any error into a result item through an
 * ErrorForwarder bound to this object. Path-style endpoints are made by joining the journey
 * identifier, a second identifier and a fixed suffix with slashes. Binary inputs go out as
 * multipart parts. The api field is the only state, and it is set once in the constructor.
 */
package app.idv;

import api.IdVApi;

import kotlin.Unit;

import app.repository.BaseRepository;
import com.orange.data.datasource.remote.request.IdVRequest;
import com.orange.domain.entity.idv.IdVEntity;

import app.repository.idv.IdvRepository;

import com.google.gson.Gson;

import mapping.MobileStatusMapper;
import mapping.PaymentTermsMapper;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;


import io.reactivex.Observable;

import app.result.Result2;

import kotlin.jvm.internal.Intrinsics;

import mapping.TransactionInitMapper;

import app.util.ListUtils;

// Remote identity-verification calls; failures are turned into results by ErrorForwarder.
public final class IdVRemoteDataSource extends BaseRepository implements IdvRepository {

    /**
     * Set once, shared by every request. The constructor rejects null.
     */
    public final IdVApi api;

    public IdVRemoteDataSource(IdVApi api) {
        super();
        Intrinsics.checkNotNullParameter(api, "api");
        this.api = api;
    }

    @Override
    public Observable<Result2<IdVEntity.BioSession>> startBioSession(String journeyId, String context) {
        // For journeyId "j" and context "c", the path reads
        // j/c/attributes/portrait/live-capture-session?mode=nativeSDK.
        Observable source = ListUtils.wrap(this.api.initLivenessSession(journeyId + '/' + context + "/attributes/portrait/live-capture-session?mode=nativeSDK", new IdVRequest.LiveNessInitRequest()));
        MobileStatusMapper mobileStatusMapper = MobileStatusMapper.LIVE_CAPTURE_SESSION;
        // onErrorReturn emits the forwarder's result and then completes, so subscribers see one
        // result item rather than an onError.
        return source.map(mobileStatusMapper).onErrorReturn(new ErrorForwarder(this, 1));
    }

    @Override
    public Observable<Result2<IdVEntity.KycInitResponse>> startKyc(String journeyId, String deviceReference) {
        // The request carries the journey id, two true flags, a zero long and the device
        // reference, in constructor order.
        Observable source = ListUtils.wrap(this.api.initKyc(new IdVRequest.KycInitRequest(journeyId, true, true, 0L, deviceReference)));
        PaymentTermsMapper paymentTermsMapper = PaymentTermsMapper.KYC_INIT;
        return source.map(paymentTermsMapper).onErrorReturn(new ErrorForwarder(this, 3));
    }

    @Override
    public Observable<Result2<Unit>> submitKycDocuments(String journeyId, String capturieId, byte[] masterKeySignature, byte[] encryptedImagePayload) {
        // Device info is a fresh Gson serialization of a default LiveNessRequest, sent as
        // application/json. Each part uses the same string for its part name and its file name.
        MultipartBody.Part deviceInfo = MultipartBody.Part.createFormData("LivenessDeviceInfo", "LivenessDeviceInfo", RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(new IdVRequest.LiveNessRequest())));
        Intrinsics.checkNotNullExpressionValue(deviceInfo, "createFormData(\n        \u2026          )\n            )");
        MultipartBody.Part masterSecret = MultipartBody.Part.createFormData("EncryptedMasterSecret", "EncryptedMasterSecret", RequestBody.create(MediaType.parse("application/octet-stream"), masterKeySignature));
        Intrinsics.checkNotNullExpressionValue(masterSecret, "createFormData(\n        \u2026sterSecret)\n            )");
        MultipartBody.Part metaData = MultipartBody.Part.createFormData("EncryptedMetaData", "EncryptedMetaData", RequestBody.create(MediaType.parse("application/octet-stream"), encryptedImagePayload));
        Intrinsics.checkNotNullExpressionValue(metaData, "createFormData(\n        \u2026, metaData)\n            )");
        // The three parts go in the order the API method declares them. The path ends in
        // /attributes/portrait/liveness-metadata.
        Observable source = ListUtils.wrap(this.api.uploadDocumentImages(journeyId + '/' + capturieId + "/attributes/portrait/liveness-metadata", deviceInfo, masterSecret, metaData));
        PaymentTermsMapper paymentTermsMapper = PaymentTermsMapper.LIVENESS_METADATA;
        return source.map(paymentTermsMapper).onErrorReturn(new ErrorForwarder(this, 0));
    }

    @Override
    public Observable<Result2<IdVEntity.KycStatusResponse>> getKycStatus(String journeyId, String referenceNumber, String deviceReferenceKey) {
        // deviceReferenceKey is passed as its own argument to the API call, separate from the
        // request body.
        Observable kycStatus = ListUtils.wrap(this.api.getKycStatus(new IdVRequest.KycStatusRequest(journeyId, referenceNumber), deviceReferenceKey)).map(TransactionInitMapper.KYC_STATUS).onErrorReturn(new ErrorForwarder(this, 2));
        return kycStatus;
    }

    @Override
    public Observable<Result2<IdVEntity.DocumentStatusResponse>> getDocumentStatus(String journeyId, String identityId, byte[] compressDocumentFindings) {
        // The bytes are always sent as the DocumentFront part with the fixed file name
        // document.jpeg and an image/jpeg type, whatever their actual content.
        MultipartBody.Part body = MultipartBody.Part.createFormData("DocumentFront", "document.jpeg", RequestBody.create(MediaType.parse("image/jpeg"), compressDocumentFindings));
        IdVApi idVApi = this.api;
        String context = journeyId + '/' + identityId + "/id-documents/capture";
        Intrinsics.checkNotNullExpressionValue(body, "body");
        Observable source = ListUtils.wrap(idVApi.uploadDocument(context, body));
        MobileStatusMapper mobileStatusMapper = MobileStatusMapper.DOCUMENT_CAPTURE;
        return source.map(mobileStatusMapper).onErrorReturn(new ErrorForwarder(this, 4));
    }
}
