package com.dramevik.capture.document.wrapper.model;

import ob.e_2;

public abstract class OutcomeState {
    private OutcomeState() {
    }

    public OutcomeState(e_2 marker) {
        this();
    }
}
