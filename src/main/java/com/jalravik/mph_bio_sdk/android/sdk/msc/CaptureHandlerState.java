package com.jalravik.mph_bio_sdk.android.sdk.msc;

/**
 * State of the Capture Handler.
 */
public enum CaptureHandlerState {

    /**
     * Capture Handler has not started or stopped to capture for a capture request.
     */
    IDLE,
    /**
     * Capture Handler has started to capture for a capture request.
     */
    STARTED,
    /**
     * Capture for the current request has been stopped.
     */
    STOPPED,
    /**
     * Capture for the current request has been finished.
     */
    FINISHED,
    /**
     * Capture Handler has been destroyed.
     */
    DESTROYED
}
