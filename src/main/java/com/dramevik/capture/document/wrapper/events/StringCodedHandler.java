/*
 * Handles string-coded events that carry MRZ text. It reads a label and a value from the engine.
 * When the label contains "MRZLine", the line number is parsed from the rest of the label and the
 * value goes to the listener's onErrorCode. From line number 3 upward, the listener is also told
 * the capture stopped.
 */
package com.dramevik.capture.document.wrapper.events;


import com.dramevik.capture.document.wrapper.DocumentCaptureListener2;
import com.dramevik.capture.document.wrapper.MscCallback;
import com.dramevik.capture.document.wrapper.MscEngine;
import com.dramevik.capture.document.wrapper.engine.codes.MscCodes;
import com.dramevik.capture.document.wrapper.events.model.MrzParameter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/* Event handler for string coded data (MRZ). */
public final class StringCodedHandler extends MscCallback {
    private final DocumentCaptureListener2 aggregator;
    private final MscEngine mscEngine;

    public StringCodedHandler(DocumentCaptureListener2 aggregator, MscEngine mscEngineWrapper) {
        super(MscCodes.STRING_CODED);
        Intrinsics.checkNotNullParameter(aggregator, "aggregator");
        Intrinsics.checkNotNullParameter(mscEngineWrapper, "mscEngineWrapper");
        this.aggregator = aggregator;
        this.mscEngine = mscEngineWrapper;
    }

    /**
     * Static accessor through which the local callback class reaches the listener.
     */
    public static final DocumentCaptureListener2 getAggregator(StringCodedHandler handler) {
        return handler.aggregator;
    }

    /**
     * Runs the callback only when the value contains "MRZLine" anywhere; other labels are ignored
     * without error.
     */
    private final void handleMrzLine(String value, Function0<Unit> callback) {
        if (value.contains("MRZLine")) {
            callback.invoke();
        }
    }

    @Override
    public void Callback() {
        String label = mscEngine.getStringParameter(MrzParameter.LABEL.getCode());
        // The value is null-checked only inside the callback, so a null value is ignored for
        // labels without "MRZLine".
        String mrzValue = mscEngine.getStringParameter(MrzParameter.MRZ_STRING.getCode());
        Intrinsics.checkNotNullExpressionValue(label, "label");
        final class MrzLineCallback extends Lambda implements Function0 {
            public MrzLineCallback() {
                super(0);
            }

            public final void handleLine() {
                String labelText = label;
                Intrinsics.checkNotNullExpressionValue(labelText, "label");
                // The number comes from removing every "MRZLine" occurrence and parsing the
                // remainder, so "MRZLine2" yields 2, while "MRZLine2a" makes parseInt throw
                // NumberFormatException.
                int lineNumber = Integer.parseInt(labelText.replace("MRZLine", ""));
                DocumentCaptureListener2 listener = getAggregator(StringCodedHandler.this);
                String mrzText = mrzValue;
                Intrinsics.checkNotNullExpressionValue(mrzText, "mrzValue");
                listener.onErrorCode(mrzText, lineNumber);
                // For example, labels MRZLine1, MRZLine2 and MRZLine3 each deliver their text, and
                // only the third also stops the capture; any higher number stops it too.
                if (lineNumber >= 3) {
                    getAggregator(StringCodedHandler.this).onCaptureStopped();
                }
            }

            @Override
            public Object invoke() {
                handleLine();
                return Unit.INSTANCE;
            }
        }
        handleMrzLine(label, new MrzLineCallback());
    }
}
