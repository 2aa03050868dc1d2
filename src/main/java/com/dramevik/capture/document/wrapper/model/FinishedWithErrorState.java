package com.dramevik.capture.document.wrapper.model;

import zb.f_2;

public final class FinishedWithErrorState extends FinishedState {
    public FinishedWithErrorState(ProcessingException processingException) {
        super(null);
        f_2.i(processingException, "error");
    }
}
