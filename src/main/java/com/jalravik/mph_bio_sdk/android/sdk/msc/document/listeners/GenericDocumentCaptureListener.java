package com.jalravik.mph_bio_sdk.android.sdk.msc.document.listeners;

import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.DocumentCaptureError;

/**
 * What every document capture reports: a failure, and the end of the capture.
 */
public interface GenericDocumentCaptureListener {
    /**
     * Every document listener inherits both, so all document captures report failure through this
     * method.
     */
    void onDocumentCaptureFailure(DocumentCaptureError captureError);

    void onCaptureFinish();
}
