/*
 * Reacts to the capture-finished event by telling the listener to reset its capture; it reads no
 * engine data, so it needs only the listener.
 */
package com.dramevik.capture.document.wrapper.events;

import com.dramevik.capture.document.wrapper.DocumentCaptureListener2;
import com.dramevik.capture.document.wrapper.MscCallback;
import com.dramevik.capture.document.wrapper.engine.codes.MscCodes;

import kotlin.jvm.internal.Intrinsics;

/* Event handler for capture finished. */
public final class CaptureFinishedHandler extends MscCallback {
    private final DocumentCaptureListener2 aggregator;

    public CaptureFinishedHandler(DocumentCaptureListener2 aggregator) {
        super(MscCodes.CAPTURE_FINISHED);
        // A null listener fails here at construction, not later when the event fires.
        Intrinsics.checkNotNullParameter(aggregator, "aggregator");
        this.aggregator = aggregator;
    }

    @Override
    public void Callback() {
        aggregator.onCaptureReset();
    }
}
