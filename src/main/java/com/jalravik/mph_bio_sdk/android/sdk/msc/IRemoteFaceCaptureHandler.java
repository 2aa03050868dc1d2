package com.jalravik.mph_bio_sdk.android.sdk.msc;

import com.dramevik.smartsdk.error.VerificationException;
import com.jalravik.mph_bio_sdk.android.sdk.msc.listeners.FaceCaptureTrackingListener;
import com.jalravik.mph_bio_sdk.android.sdk.msc.listeners.FaceVideoPassiveListener;
import com.jalravik.mph_bio_sdk.android.sdk.msc.listeners.RemoteFaceCaptureResultListener;
import com.jalravik.mph_bio_sdk.android.sdk.msc.listeners.VideoRecordingReadyForGenerationListener;

/**
 * Remote face handler. Capture starts from a response string and may throw VerificationException.
 * The handler also exposes device id and master secret key bytes.
 */
public interface IRemoteFaceCaptureHandler extends IBioCaptureHandler {

    /**
     * Return device Id
     */
    byte[] getDeviceId();

    /**
     * Return master secret key
     */
    byte[] getMasterSecretKey();

    /**
     * Start the capture
     */
    void startCapture(String response) throws VerificationException;

    /**
     * Set face capture result listener
     */
    void setRemoteFaceCaptureResultListener(
            RemoteFaceCaptureResultListener listener
    );

    /**
     * Set face capture tracking listener
     */
    void setFaceTrackingListener(FaceCaptureTrackingListener listener);

    // Video Compression Warning Listener
    void setVideoRecordingReadyForGenerationListener(VideoRecordingReadyForGenerationListener listener);

    void setFaceVideoPassiveListener(FaceVideoPassiveListener listener);

}
