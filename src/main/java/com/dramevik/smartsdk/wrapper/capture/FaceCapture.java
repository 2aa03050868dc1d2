/*
 * Extends Capture with a count of capture attempts, as an int.
 */
package com.dramevik.smartsdk.wrapper.capture;

public interface FaceCapture extends Capture {
    int getCaptureAttempts();
}
