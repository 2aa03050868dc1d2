/*
 * Failure state that keeps the non-null ProcessingException behind it, readable through getError;
 * CancelledState is its sibling without an error.
 */
package com.dramevik.capture.document.wrapper.model;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends FailureState {
    private final ProcessingException error;

    public ErrorState(ProcessingException processingException) {
        super(null);
        Intrinsics.checkNotNullParameter(processingException, "error");
        this.error = processingException;
    }

    public final ProcessingException getError() {
        return this.error;
    }
}
