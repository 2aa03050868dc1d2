/*
 * Receives DocCaptureInfo feedback; it has no failure or finish callbacks.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.document.listeners;

import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.DocCaptureInfo;

public interface DocumentCaptureFeedbackListener {
    void onCaptureInfo(DocCaptureInfo info);
}
