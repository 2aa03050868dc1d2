package com.dramevik.capture.document.wrapper.engine;

/**
 * CaptureLifecycle defines methods that are triggered on the lifecycle states of the screen
 * (activity).
 */
public interface CaptureLifecycle {

    /**
     * Triggers the lifecycle of engine from stopped phase.
     */
    void start();

    /**
     * Sends engine back into the stopped phase.
     */
    void stop();
}
