/*
 * Callback contract for finger capture: completion delivers the captured images with a
 * FingerCaptureResult, and failure delivers a CaptureError with the BiometricLocation. Two further
 * calls update capture attempts and reset the capture.
 */
package com.dramevik.capturesdk;

import com.dramevik.smartsdk.capture.FingerCaptureResult;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricLocation;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureError;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.MorphoImage;

import java.util.List;

public interface Marker {
    void onFingerCaptureCompleted(List<MorphoImage> images, FingerCaptureResult result);

    void onFailure(CaptureError captureError, BiometricLocation location);

    void updateCaptureAttempts();

    void resetCapture();
}
