package com.jalravik.mph_bio_sdk.android.sdk.msc;

import com.dramevik.smartsdk.capture.PreviewStatusListener;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Camera;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureHandlerStatus;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Overlay;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Torch;

/**
 * Common control contract that every capture handler shares, through IBioCaptureHandler. It covers
 * capture and preview start and stop, torch, camera, overlay, status, forced capture and native
 * teardown.
 */
public interface ICaptureHandler {

    /**
     * Start capture
     */
    void startCapture();

    /**
     * Stop capture
     */
    void stopCapture();

    /**
     * Start the Preview stream in Java
     *
     * @param previewStatusListener Listener to receive viewing Status and image Box Coordinates
     */
    void startPreview(PreviewStatusListener previewStatusListener);

    /**
     * Stop the preview stream
     */
    void stopPreview();

    /**
     * Set a Torch state
     *
     * @param torch {@link Torch#OFF} or {@link Torch#ON}
     */
    void setTorch(Torch torch);

    /**
     * Set a camera to use
     *
     * @param camera {@link Camera#FRONT} or {@link Camera#BACK}
     */
    void switchCamera(Camera camera);

    /**
     * Set Overlay to use {@link Overlay#GRID}
     */
    void setOverlay(Overlay overlay);

    /**
     * Get current capture status
     */
    CaptureHandlerStatus getCaptureStatus();

    /**
     * Force take acquisition
     */
    void forceCapture();

    /**
     * Destroy Object Native
     */
    void destroy();

}
