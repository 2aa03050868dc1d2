/*
 * Lifecycle contract for a capture session: start, stop and destroy.
 */
package com.dramevik.smartsdk.wrapper.capture;

public interface Capture {
    void start();

    void stop();

    void destroy();
}
