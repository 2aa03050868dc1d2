/*
 * Abstract base of ErrorOutcome and SettingsOutcome, holding no state itself.
 */
package com.dramevik.capture.document.wrapper.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class OutcomeState {
    private OutcomeState() {
    }

    public OutcomeState(DefaultConstructorMarker marker) {
        this();
    }
}
