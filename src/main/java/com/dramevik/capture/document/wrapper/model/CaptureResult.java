/*
 * Five end results a capture can report, from success to abort.
 */
package com.dramevik.capture.document.wrapper.model;

public enum CaptureResult {
    DONE,
    FAILED,
    TIMEOUT,
    ERROR,
    ABORTED
}
