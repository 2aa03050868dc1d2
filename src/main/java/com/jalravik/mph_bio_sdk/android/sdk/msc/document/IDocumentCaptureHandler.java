/*
 * Capture handler for documents. It exposes the options it was set up with and takes one listener
 * per kind of event: barcodes, capture feedback, the capture itself, document tracking and
 * readiness of a recorded video. MrzWithDocumentCaptureProcessListener is one
 * DocumentCaptureListener that can be passed to setDocumentCaptureListener.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.document;

import com.jalravik.mph_bio_sdk.android.sdk.msc.ICaptureHandler;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.IDocumentCaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.listeners.BarcodeListener;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.listeners.BarcodeRawDataListener;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.listeners.DocumentCaptureFeedbackListener;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.listeners.DocumentCaptureListener;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.listeners.DocumentCaptureTrackingListener;
import com.jalravik.mph_bio_sdk.android.sdk.msc.listeners.VideoRecordingReadyForGenerationListener;

/**
 * A handler that captures documents: their images, machine-readable zones and barcodes.
 */
public interface IDocumentCaptureHandler extends ICaptureHandler {
    IDocumentCaptureOptions getCaptureOptions();

    /**
     * There are two overloads for barcode results; Java picks one at compile time by the static
     * type of the listener passed.
     */
    void setBarcodeListener(BarcodeListener barcodeListener);

    void setBarcodeListener(BarcodeRawDataListener barcodeListener);

    void setDocCaptureFeedbackListener(DocumentCaptureFeedbackListener listener);

    void setDocumentCaptureListener(DocumentCaptureListener listener);

    void setDocumentTrackingListener(DocumentCaptureTrackingListener listener);

    void setVideoRecordingReadyForGenerationListener(VideoRecordingReadyForGenerationListener listener);
}
