/*
 * Builds a CaptureTimer in the constructor from a fixed timeout and tick interval and hands it the
 * firstPageScanned callback; all three callbacks must be non-null or construction fails.
 */
package com.dramevik.capture.document.wrapper.engine;

import com.dramevik.capture.document.wrapper.capture.CaptureTimer;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * CaptureTimeout creates a capture timer of timeoutSeconds with countDownInterval milliseconds,
 * passing it the firstPageScanned callback.
 */
public final class CaptureTimeout {
    /**
     * Given in seconds and converted to milliseconds at construction, whereas countDownInterval is
     * already in milliseconds.
     */
    private final long timeoutSeconds = 5L;
    private final long countDownInterval = 1000L;

    public CaptureTimeout(Function0<Unit> firstPageScanned, Function0<Unit> showFeedback, Function0<Unit> onCaptureFinish) {
        Intrinsics.checkNotNullParameter(firstPageScanned, "firstPageScanned");
        Intrinsics.checkNotNullParameter(showFeedback, "showFeedback");
        Intrinsics.checkNotNullParameter(onCaptureFinish, "onCaptureFinish");
        // With these values the timer gets 5000 ms in total and a 1000 ms interval.
        new CaptureTimer(TimeUnit.SECONDS.toMillis(timeoutSeconds), countDownInterval, firstPageScanned);
    }
}
