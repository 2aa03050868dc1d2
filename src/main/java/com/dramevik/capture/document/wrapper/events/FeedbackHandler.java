/*
 * Translates the engine's numeric feedback code into a CaptureFeedback2 value and forwards it to
 * the listener's onFeedback2, once per event. No earlier feedback is remembered between events.
 */
package com.dramevik.capture.document.wrapper.events;

import com.dramevik.capture.document.wrapper.DocumentCaptureListener2;
import com.dramevik.capture.document.wrapper.MscCallback;
import com.dramevik.capture.document.wrapper.MscEngine;
import com.dramevik.capture.document.wrapper.engine.codes.MscCodes;
import com.dramevik.capture.document.wrapper.msc.CaptureFeedback2;
import com.dramevik.capture.document.wrapper.msc.FeedbackParameter;

import kotlin.jvm.internal.Intrinsics;

/* Event handler for feedback messages. */
public final class FeedbackHandler extends MscCallback {
    private final DocumentCaptureListener2 aggregator;
    private final MscEngine mscEngine;

    public FeedbackHandler(DocumentCaptureListener2 aggregator, MscEngine mscEngineWrapper) {
        super(MscCodes.FEEDBACK);
        Intrinsics.checkNotNullParameter(aggregator, "aggregator");
        Intrinsics.checkNotNullParameter(mscEngineWrapper, "mscEngineWrapper");
        this.aggregator = aggregator;
        this.mscEngine = mscEngineWrapper;
    }

    @Override
    public void Callback() {
        int feedbackCode = mscEngine.getIntParameter(FeedbackParameter.FEEDBACK.getCode());
        DocumentCaptureListener2 listener = aggregator;
        CaptureFeedback2 feedback;
        // Codes 1 through 12 map one-to-one onto the listed constants; for example, 9 yields
        // TOO_FAR, 11 yields OK and 12 yields LOW_LIGHT.
        switch (feedbackCode) {
            case 1:
                feedback = CaptureFeedback2.BLUR;
                break;
            case 2:
                feedback = CaptureFeedback2.BAD_FRAMING;
                break;
            case 3:
                feedback = CaptureFeedback2.START_STILL;
                break;
            case 4:
                feedback = CaptureFeedback2.END_STILL;
                break;
            case 5:
                feedback = CaptureFeedback2.SHAKING;
                break;
            case 6:
                feedback = CaptureFeedback2.HOLD_STRAIGHT;
                break;
            case 7:
                feedback = CaptureFeedback2.REFLECTION;
                break;
            case 8:
                feedback = CaptureFeedback2.MOVEMENT;
                break;
            case 9:
                feedback = CaptureFeedback2.TOO_FAR;
                break;
            case 10:
                feedback = CaptureFeedback2.TOO_CLOSE;
                break;
            case 11:
                feedback = CaptureFeedback2.OK;
                break;
            case 12:
                feedback = CaptureFeedback2.LOW_LIGHT;
                break;
            // Any code outside 1 to 12, including 0 or negative values, becomes UNKNOWN, so an
            // unexpected engine code never throws and the listener always receives a non-null
            // value.
            default:
                feedback = CaptureFeedback2.UNKNOWN;
                break;
        }
        // Exactly one feedback value is delivered per callback, even when it is UNKNOWN.
        listener.onFeedback2(feedback);
    }
}
