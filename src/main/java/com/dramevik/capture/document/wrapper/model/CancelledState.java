/*
 * Failure state for a cancelled capture, carrying no error or data.
 */
package com.dramevik.capture.document.wrapper.model;

public final class CancelledState extends FailureState {
    public CancelledState() {
        super(null);
    }
}
