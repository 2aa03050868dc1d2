package com.jalravik.mph_bio_sdk.android.sdk.msc.listeners;

import android.os.Bundle;

import com.dramevik.smartsdk.capture.FingerCaptureResult;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.IBiometricInfo;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureError;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.MorphoImage;

import java.util.List;

/**
 * The result of a finger capture: the finger images, or the error with the extra information of the failure.
 */
public interface FingerCaptureResultListener {
    /**
     * On success the listener gets the finger images together with the capture result.
     */
    void onCaptureSuccess(List<MorphoImage> images, FingerCaptureResult result);

    /**
     * On failure the listener gets the error, the biometric info and a bundle of extra details.
     */
    void onCaptureFailure(CaptureError captureError, IBiometricInfo biometricInfo, Bundle extraInfo);
}
