package com.dramevik.biometricsdkuiextensions.scene.fingercapture;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.FingerTracking;

import java.util.List;

/**
 * Interface representing controller for Finger Capture.
 */
public interface FingerCaptureController {

    void onTracking(List<FingerTracking> tracking);
}
