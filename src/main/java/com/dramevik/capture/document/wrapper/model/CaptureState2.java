package com.dramevik.capture.document.wrapper.model;

import ob.e_2;

public abstract class CaptureState2 {
    private CaptureState2() {
    }

    public CaptureState2(e_2 marker) {
        this();
    }
}
