package com.dramevik.capture.document.wrapper.model;

import zb.f_2;

public final class ErrorOutcome extends OutcomeState {
    private final ProcessingException error;

    public ErrorOutcome(ProcessingException processingException) {
        super(null);
        f_2.i(processingException, "error");
        this.error = processingException;
    }

    public final ProcessingException getError() {
        return this.error;
    }
}
