/*
 * Declares the document-specific settings that sit on top of the general capture options, mostly
 * as getter and setter pairs. The capture-mode setter takes a DocumentCaptureModeConfiguration,
 * while the getter returns a DocumentMode. Single-shot capture is switched by an enable and
 * disable pair instead of a setter.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.document.data;

import com.dramevik.plugin.core.features.configuration.document.DocumentCaptureModeConfiguration;
import com.dramevik.plugin.core.features.configuration.document.DocumentMode;
import com.dramevik.smartsdk.video.VideoRecordingOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.ICaptureOptions;

/**
 * Capture options specific to document capture.
 */
public interface IDocumentCaptureOptions extends ICaptureOptions {
    DocumentMode getDocumentCaptureMode();

    void setDocumentCaptureMode(DocumentCaptureModeConfiguration documentCaptureMode);

    Rectification getRectification();

    void setRectification(Rectification rectification);

    AcquisitionMode getDocumentAcquisitionMode();

    void setAcquisitionMode(AcquisitionMode acquisitionMode);

    boolean isSingleShootCaptureEnabled();

    void enableSingleShootCapture();

    void disableSingleShootCapture();

    int getMinDPI();

    void setMinDPI(int dpi);

    /**
     * This is a boxed Double, so unlike the int DPI the quality can be null.
     */
    Double getImageCompressionQuality();

    void setImageCompressionQuality(Double imageCompressionQuality);

    VideoRecordingOptions getVideoRecordingOptions();

    void setVideoRecordingOptions(VideoRecordingOptions videoRecordingOptions);
}
