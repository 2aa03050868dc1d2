/*
 * On each MRZ-line event, reads the line text and its line number from the engine and forwards
 * them to the listener's onErrorCode.
 */
package com.dramevik.capture.document.wrapper.events;

import com.dramevik.capture.document.wrapper.DocumentCaptureListener2;
import com.dramevik.capture.document.wrapper.MscCallback;
import com.dramevik.capture.document.wrapper.MscEngine;
import com.dramevik.capture.document.wrapper.engine.codes.MscCodes;
import com.dramevik.capture.document.wrapper.events.model.MrzParameter;

import kotlin.jvm.internal.Intrinsics;

/* Event handler for MRZ line data. */
public final class MrzLineHandler extends MscCallback {
    private final DocumentCaptureListener2 aggregator;
    private final MscEngine mscEngine;

    public MrzLineHandler(DocumentCaptureListener2 aggregator, MscEngine mscEngineWrapper) {
        super(MscCodes.MRZ_LINE);
        Intrinsics.checkNotNullParameter(aggregator, "aggregator");
        Intrinsics.checkNotNullParameter(mscEngineWrapper, "mscEngineWrapper");
        this.aggregator = aggregator;
        this.mscEngine = mscEngineWrapper;
    }

    @Override
    public void Callback() {
        String line = mscEngine.getStringParameter(MrzParameter.MRZ_LINE.getCode());
        // The line number is passed through unchanged, with no range check.
        int lineNumber = mscEngine.getIntParameter(MrzParameter.MRZ_LINENUM.getCode());
        // The MRZ_CONSORANK parameter is read but its value is not used.
        mscEngine.getIntParameter(MrzParameter.MRZ_CONSORANK.getCode());
        DocumentCaptureListener2 listener = aggregator;
        // A null line makes this check throw before the listener is called, so onErrorCode never
        // receives null text.
        Intrinsics.checkNotNullExpressionValue(line, "line");
        listener.onErrorCode(line, lineNumber);
    }
}
