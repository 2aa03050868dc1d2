package com.dramevik.capture.document.wrapper.events;

import com.dramevik.capture.document.wrapper.DocumentCaptureListener2;
import com.dramevik.capture.document.wrapper.MscCallback;
import com.dramevik.capture.document.wrapper.engine.codes.MscCodes;

import kotlin.jvm.internal.Intrinsics;

/* Event handler for tracking sequence finished. */
public final class TrackingSequenceFinishedHandler extends MscCallback {
    public TrackingSequenceFinishedHandler(DocumentCaptureListener2 aggregator) {
        super(MscCodes.TRACKING_SEQUENCE_FINISHED);
        Intrinsics.checkNotNullParameter(aggregator, "aggregator");
    }

    /**
     * The event is accepted without touching the listener, so the end of a tracking sequence
     * neither stops nor resets the capture.
     */
    @Override
    public void Callback() {
        // No operation, event is acknowledged but not processed
    }
}
