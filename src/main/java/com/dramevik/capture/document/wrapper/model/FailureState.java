package com.dramevik.capture.document.wrapper.model;

import ob.e_2;

public abstract class FailureState {
    private FailureState() {
    }

    public FailureState(e_2 marker) {
        this();
    }
}
