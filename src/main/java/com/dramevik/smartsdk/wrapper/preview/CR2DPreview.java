/*
 * Holds the failure callback, capture handler and CR2DCapture that its superclass asks for through
 * the three overridden getters. All three are required and are fixed once the object is
 * constructed.
 */
package com.dramevik.smartsdk.wrapper.preview;

import kotlin.Unit;

import com.dramevik.smartsdk.wrapper.capture.CR2DCapture;
import com.dramevik.smartsdk.wrapper.capture.CaptureFailure;
import com.jalravik.mph_bio_sdk.android.sdk.msc.ICaptureHandler;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class CR2DPreview extends ExceptionHandlingPreview<CR2DCapture> {
    private final Function1<CaptureFailure, Unit> onFailure;
    private final ICaptureHandler captureHandler;
    private final CR2DCapture capture;

    /**
     * The failure callback is taken with a wildcard and cast to the exact type. Because it only
     * consumes CaptureFailure values, the cast is sound.
     */
    public CR2DPreview(final Function1<? super CaptureFailure, Unit> onFailure, ICaptureHandler captureHandler, CR2DCapture capture) {
        Intrinsics.checkNotNullParameter(onFailure, "onFailure");
        Intrinsics.checkNotNullParameter(captureHandler, "captureHandler");
        Intrinsics.checkNotNullParameter(capture, "capture");
        this.onFailure = (Function1<CaptureFailure, Unit>) onFailure;
        this.captureHandler = captureHandler;
        this.capture = capture;
    }

    @Override
    public ICaptureHandler getCaptureHandler() {
        return captureHandler;
    }

    @Override
    public Function1<CaptureFailure, Unit> getOnFailure() {
        return onFailure;
    }

    @Override
    public CR2DCapture getCapture() {
        return capture;
    }
}
