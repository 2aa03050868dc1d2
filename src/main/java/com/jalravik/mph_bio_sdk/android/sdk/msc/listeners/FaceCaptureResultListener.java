package com.jalravik.mph_bio_sdk.android.sdk.msc.listeners;

import android.os.Bundle;

import com.jalravik.mph_bio_sdk.android.sdk.morpholite.IBiometricInfo;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureError;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.FaceImage;

/**
 * The result of a face capture: the face image, or the error with the extra information of the failure.
 */
public interface FaceCaptureResultListener {
    void onCaptureSuccess(FaceImage image);

    /**
     * On failure the listener gets the error with the biometric info and a bundle of extra
     * details. On success it gets only the image.
     */
    void onCaptureFailure(CaptureError captureError, IBiometricInfo biometricInfo, Bundle extraInfo);
}
