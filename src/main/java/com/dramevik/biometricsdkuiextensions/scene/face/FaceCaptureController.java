package com.dramevik.biometricsdkuiextensions.scene.face;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.FaceTracking;

import java.util.List;

/**
 * Interface representing controller for Face Capture.
 */
public interface FaceCaptureController {

    /**
     * Receives the face tracking results as a list.
     */
    void onTracking(List<FaceTracking> tracking);
}
