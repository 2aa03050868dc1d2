/*
 * Finished state for a capture that completed without error.
 */
package com.dramevik.capture.document.wrapper.model;

public final class CompletedState extends FinishedState {
    public CompletedState() {
        super(null);
    }
}
