/*
 * Capture state for the idle case, carrying no data.
 */
package com.dramevik.capture.document.wrapper.model;

public final class IdleState extends CaptureState2 {
    public IdleState() {
        super(null);
    }
}
