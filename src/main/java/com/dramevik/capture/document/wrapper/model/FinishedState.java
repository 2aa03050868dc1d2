package com.dramevik.capture.document.wrapper.model;

import ob.e_2;

public abstract class FinishedState extends CaptureState2 {
    private FinishedState() {
        super(null);
    }

    public FinishedState(e_2 marker) {
        this();
    }
}
