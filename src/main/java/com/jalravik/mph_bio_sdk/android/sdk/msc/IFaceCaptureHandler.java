package com.jalravik.mph_bio_sdk.android.sdk.msc;

import com.jalravik.mph_bio_sdk.android.sdk.msc.listeners.FaceCaptureResultListener;
import com.jalravik.mph_bio_sdk.android.sdk.msc.listeners.FaceCaptureTrackingListener;
import com.jalravik.mph_bio_sdk.android.sdk.msc.listeners.VideoRecordingReadyForGenerationListener;

/**
 * Face capture handler. It adds an attempt count with an unlock delay, plus face result, tracking
 * and video generation listeners.
 */
public interface IFaceCaptureHandler extends IBioCaptureHandler {

    /**
     * Get time to unlock the feature of the device
     *
     * @return Time left until unlock
     */
    long timeToUnlock();

    /**
     * Get the number of attempts left
     *
     * @return Number of capture attempts left
     */
    int captureAttemptsLeft();

    /**
     * Set face capture result listener
     */
    void setFaceCaptureResultListener(
            FaceCaptureResultListener listener
    );

    /**
     * Set face capture tracking listener
     */
    void setFaceTrackingListener(FaceCaptureTrackingListener listener);

    // Video Compression Warning Listener
    void setVideoRecordingReadyForGenerationListener(VideoRecordingReadyForGenerationListener listener);

}
