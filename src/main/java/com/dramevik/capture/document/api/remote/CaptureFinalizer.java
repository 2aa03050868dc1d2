/*
 * Callback contract with approve, cancel and restart operations, none taking arguments.
 */
package com.dramevik.capture.document.api.remote;

public interface CaptureFinalizer {

    void approveImages();

    void cancel();

    void restart();
}
