/*
 * Holds the settings of one document capture. These are the mode, taken from a configuration
 * object, plus rectification, acquisition quality, single-shot capture, a minimum DPI, image
 * compression quality and video recording options. Every setting starts at the default given in
 * its field and can be changed through its setter. Only the DPI setter checks its value.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.document.data;

import com.dramevik.plugin.core.features.configuration.document.DocumentCaptureModeConfiguration;
import com.dramevik.plugin.core.features.configuration.document.DocumentMode;
import com.dramevik.smartsdk.video.VideoRecordingOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureOptions;

/**
 * Capture options for a document capture in the given mode.
 */
public class DocumentCaptureOptions extends CaptureOptions implements IDocumentCaptureOptions {
    private DocumentMode documentCaptureMode;
    private Rectification rectification = Rectification.ENABLE;
    private AcquisitionMode acquisitionMode = AcquisitionMode.HIGH;
    /**
     * Off by default; enableSingleShootCapture and disableSingleShootCapture switch it.
     */
    private boolean singleShootCapture = false;
    /**
     * Defaults to 360, which lies inside the 1 to 400 range that setMinDPI enforces.
     */
    private int minDPI = 360;
    private Double imageCompressionQuality = 0.8;
    /**
     * Each options object gets its own video options instance.
     */
    private VideoRecordingOptions videoRecordingOptions = new VideoRecordingOptions();

    public DocumentCaptureOptions(DocumentCaptureModeConfiguration documentCaptureMode) {
        // Asks the configuration for its mode once and keeps only the result. The configuration
        // object is not kept, so a later change needs setDocumentCaptureMode.
        this.documentCaptureMode = documentCaptureMode.provideCaptureMode();
    }

    @Override
    public DocumentMode getDocumentCaptureMode() {
        return documentCaptureMode;
    }

    @Override
    public void setDocumentCaptureMode(DocumentCaptureModeConfiguration documentCaptureMode) {
        this.documentCaptureMode = documentCaptureMode.provideCaptureMode();
    }

    @Override
    public Rectification getRectification() {
        return rectification;
    }

    @Override
    public void setRectification(Rectification rectification) {
        this.rectification = rectification;
    }

    @Override
    public AcquisitionMode getDocumentAcquisitionMode() {
        return acquisitionMode;
    }

    @Override
    public void setAcquisitionMode(AcquisitionMode acquisitionMode) {
        this.acquisitionMode = acquisitionMode;
    }

    @Override
    public boolean isSingleShootCaptureEnabled() {
        return singleShootCapture;
    }

    @Override
    public void enableSingleShootCapture() {
        singleShootCapture = true;
    }

    @Override
    public void disableSingleShootCapture() {
        singleShootCapture = false;
    }

    @Override
    public int getMinDPI() {
        return minDPI;
    }

    @Override
    public void setMinDPI(int dpi) {
        // Both ends are accepted: 1 and 400 pass, while 0 and 401 throw IllegalArgumentException
        // and leave the earlier value in place.
        if (dpi < 1 || dpi > 400) {
            throw new IllegalArgumentException("Invalid dpi value. It must be between 1 and 400");
        }
        this.minDPI = dpi;
    }

    @Override
    public Double getImageCompressionQuality() {
        return imageCompressionQuality;
    }

    @Override
    public void setImageCompressionQuality(Double imageCompressionQuality) {
        this.imageCompressionQuality = imageCompressionQuality;
    }

    @Override
    public VideoRecordingOptions getVideoRecordingOptions() {
        return videoRecordingOptions;
    }

    @Override
    public void setVideoRecordingOptions(VideoRecordingOptions videoRecordingOptions) {
        this.videoRecordingOptions = videoRecordingOptions;
    }
}
