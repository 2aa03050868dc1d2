/*
 * Checked exception for a capture handler that could not be created, keeping the SDK's
 * BioCaptureHandlerError so callers can read it through getError.
 */
package com.dramevik.smartsdk.wrapper;

import com.jalravik.mph_bio_sdk.android.sdk.msc.error.BioCaptureHandlerError;

public final class BioSDKHandlerException extends Exception {
    private final BioCaptureHandlerError error;

    public BioSDKHandlerException(BioCaptureHandlerError error) {
        super("Error when creating a handler");
        this.error = error;
    }

    public final BioCaptureHandlerError getError() {
        return this.error;
    }
}
