package com.jalravik.mph_bio_sdk.android.sdk.msc.listeners;

import com.dramevik.smartsdk.capture.results.EncryptedMetadata;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureError;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.Metadata;

/**
 * The result of a remote face capture: the metadata, then the metadata encrypted for the server.
 */
public interface RemoteFaceCaptureResultListener {
    void onCaptureSuccess(Metadata metadata);

    /**
     * An overload of onCaptureSuccess; the argument type separates plain metadata from encrypted
     * metadata, so an implementation must handle both.
     */
    void onCaptureSuccess(EncryptedMetadata encryptedMetadata);

    void onCaptureFailure(CaptureError captureError);
}
