/*
 * Single-method callback handed a CaptureManager when capture readiness is signalled.
 */
package com.dramevik.capture.document.wrapper;

public interface CaptureReadyObserver {

    void onCaptureReady(CaptureManager captureManager);
}
