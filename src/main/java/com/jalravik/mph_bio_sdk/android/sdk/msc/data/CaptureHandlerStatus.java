/*
 * Lists the capture handler states: stopped, previewing or capturing.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

public enum CaptureHandlerStatus {
    STOP, PREVIEW, CAPTURE
}
