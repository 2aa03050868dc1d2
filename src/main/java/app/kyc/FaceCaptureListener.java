/*
 * Receives face-capture callbacks and reports them through the LivelinessCheckViewModel it was
 * built with. A failure releases the capture and posts a CaptureFailure to failureEvent. A success
 * first hands the image to the view model's dataStore for template extraction, passing the
 * onFacesCaptured callback. It then encrypts the image metadata with a server random and a
 * certificate list. These come from the bio session's liveness parameters when a bio session
 * exists, and from the session's own fields otherwise. The encrypted data and encrypted master are
 * saved in imageStore under META_DATA and MASTER_SECRET.
 */
package app.kyc;

import android.os.Bundle;

import matcher.BioMatcher;

import kotlin.collections.EmptyList;

import com.dramevik.smartsdk.sample.usermanagement.store.ImageStore;
import com.dramevik.smartsdk.wrapper.capture.CaptureFailure;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.IBiometricInfo;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureError;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.EncryptedData;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.FaceImage;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.Metadata;
import com.jalravik.mph_bio_sdk.android.sdk.msc.listeners.FaceCaptureResultListener;
import com.orange.domain.entity.idv.IdVEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FaceCaptureListener implements FaceCaptureResultListener {
    public final LivelinessCheckViewModel viewModel;

    public FaceCaptureListener(LivelinessCheckViewModel livelinessCheckViewModel) {
        this.viewModel = livelinessCheckViewModel;
    }

    @Override
    public void onCaptureFailure(CaptureError captureError, IBiometricInfo iBiometricInfo, Bundle bundle) {
        Intrinsics.checkNotNullParameter(captureError, "captureError");
        Intrinsics.checkNotNullParameter(iBiometricInfo, "biometricInfo");
        Intrinsics.checkNotNullParameter(bundle, "extraInfo");
        LivelinessCheckViewModel livelinessCheckViewModel = viewModel;
        CaptureFailure captureFailure = new CaptureFailure(captureError, "");
        // Release happens before failureEvent is set, so observers notified synchronously by
        // setValue run after releaseCapture has returned.
        livelinessCheckViewModel.releaseCapture();
        livelinessCheckViewModel.failureEvent.setValue(captureFailure);
    }

    @Override
    public void onCaptureSuccess(FaceImage faceImage) {
        Intrinsics.checkNotNullParameter(faceImage, "image");
        LivelinessCheckViewModel livelinessCheckViewModel = viewModel;
        BioMatcher faceImageCallback = livelinessCheckViewModel.dataStore;
        // A null dataStore skips template extraction only; the metadata is still encrypted and
        // stored below.
        if (faceImageCallback != null) {
            faceImageCallback.extractTemplates(faceImage, livelinessCheckViewModel.getOnFacesCaptured());
        }
        IdVEntity.BioSession bioSession = viewModel.session().bioSession;
        String str = "";
        EncryptedData encrypt;
        // Metadata is encrypted with the bio session's liveness parameters when present
        if (bioSession != null) {
            Metadata metadata = faceImage.getMetadata();
            IdVEntity.BioSession randomSession = viewModel.session().bioSession;
            List<String> certificates = null;
            String serverRandom;
            IdVEntity.LivenessParameters livenessParameters;
            // A missing bio session, missing liveness parameters or missing server random each
            // leave str as the empty string it started with.
            if (randomSession != null && (livenessParameters = randomSession.getLivenessParameters()) != null) {
                serverRandom = livenessParameters.getServerRandom();
            } else {
                serverRandom = null;
            }
            if (serverRandom != null) {
                str = serverRandom;
            }
            IdVEntity.BioSession certificateSession = viewModel.session().bioSession;
            if (certificateSession != null) {
                IdVEntity.LivenessParameters certificateParameters = certificateSession.getLivenessParameters();
                if (certificateParameters != null) {
                    certificates = certificateParameters.getCertificates();
                }
            }
            // A null certificate list is replaced by Kotlin's empty list, so encrypt always
            // receives a non-null list.
            encrypt = metadata.encrypt(str, certificates == null ? (List) EmptyList.INSTANCE : certificates);
        } else {
            Metadata metadata = faceImage.getMetadata();
            // Without a bio session, the server random and certificates come straight from the
            // session object.
            String sessionValue = viewModel.session().serverRandom;
            if (sessionValue != null) {
                str = sessionValue;
            }
            List<String> list = viewModel.session().certificates;
            encrypt = metadata.encrypt(str, list == null ? (List) EmptyList.INSTANCE : list);
        }
        ImageStore imageStore = viewModel.imageStore;
        // Each save checks imageStore separately; when it is null neither value is stored, though
        // encryption has already run.
        if (imageStore != null) {
            imageStore.saveImage("META_DATA", encrypt.getData());
        }
        ImageStore secretStore = viewModel.imageStore;
        if (secretStore != null) {
            secretStore.saveImage("MASTER_SECRET", encrypt.getEncryptedMaster());
        }
    }
}
