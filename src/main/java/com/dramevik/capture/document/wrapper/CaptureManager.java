/*
 * Capture controls MscWrapper implements; the timeout change takes milliseconds.
 */
package com.dramevik.capture.document.wrapper;

public interface CaptureManager {

    void startCapture();

    void stopCapture();

    void restart();

    void forceTimeoutChange(long millis);
}
