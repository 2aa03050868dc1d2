/*
 * Abstract base of the failure states, kept apart from the CaptureState2 hierarchy.
 */
package com.dramevik.capture.document.wrapper.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class FailureState {
    private FailureState() {
    }

    public FailureState(DefaultConstructorMarker marker) {
        this();
    }
}
