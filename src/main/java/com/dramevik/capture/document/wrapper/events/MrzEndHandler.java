/*
 * Reacts to the MRZ-end event by first telling the listener the capture stopped and then resetting
 * it; it reads nothing from the engine.
 */
package com.dramevik.capture.document.wrapper.events;

import com.dramevik.capture.document.wrapper.DocumentCaptureListener2;
import com.dramevik.capture.document.wrapper.MscCallback;
import com.dramevik.capture.document.wrapper.engine.codes.MscCodes;

import kotlin.jvm.internal.Intrinsics;

/* Event handler for MRZ end. */
public final class MrzEndHandler extends MscCallback {
    private final DocumentCaptureListener2 aggregator;

    public MrzEndHandler(DocumentCaptureListener2 aggregator) {
        super(MscCodes.MRZ_END);
        Intrinsics.checkNotNullParameter(aggregator, "aggregator");
        this.aggregator = aggregator;
    }

    @Override
    public void Callback() {
        // Stop is reported before reset, so the listener sees the stop while its capture state is
        // still intact.
        aggregator.onCaptureStopped();
        aggregator.onCaptureReset();
    }
}
