/*
 * Extends the biometric capture builder with face-specific settings: the SDK's feedback and
 * tracking listeners and an integer seed.
 */
package com.dramevik.smartsdk.wrapper;

import com.jalravik.mph_bio_sdk.android.sdk.msc.listeners.BioCaptureFeedbackListener;
import com.jalravik.mph_bio_sdk.android.sdk.msc.listeners.FaceCaptureTrackingListener;

public interface FaceCaptureProcess {

    public interface Builder<T, R> extends BioCaptureProcess.Builder<T, R> {
        T onFeedback(BioCaptureFeedbackListener bioCaptureFeedbackListener);

        T onTracking(FaceCaptureTrackingListener faceCaptureTrackingListener);

        T seed(int seed);
    }
}
