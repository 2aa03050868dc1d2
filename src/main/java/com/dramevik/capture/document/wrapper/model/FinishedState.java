/*
 * Abstract CaptureState2 kind for captures that have ended, either completed or with an error.
 */
package com.dramevik.capture.document.wrapper.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class FinishedState extends CaptureState2 {
    private FinishedState() {
        super(null);
    }

    public FinishedState(DefaultConstructorMarker marker) {
        this();
    }
}
