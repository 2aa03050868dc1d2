/*
 * Outcome variant carrying a non-null ProcessingException, the failure counterpart of
 * SettingsOutcome, which carries AdjudicationSettings instead.
 */
package com.dramevik.capture.document.wrapper.model;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorOutcome extends OutcomeState {
    private final ProcessingException error;

    public ErrorOutcome(ProcessingException processingException) {
        super(null);
        Intrinsics.checkNotNullParameter(processingException, "error");
        this.error = processingException;
    }

    public final ProcessingException getError() {
        return this.error;
    }
}
