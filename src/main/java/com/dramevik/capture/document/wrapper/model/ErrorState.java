package com.dramevik.capture.document.wrapper.model;

import zb.f_2;

public final class ErrorState extends FailureState {
    private final ProcessingException error;

    public ErrorState(ProcessingException processingException) {
        super(null);
        f_2.i(processingException, "error");
        this.error = processingException;
    }

    public final ProcessingException getError() {
        return this.error;
    }
}
