/*
 * Binds a face capture handler, a failure callback and an optional preview to the shared lifecycle
 * in BaseCapture, which reads them through the three getters here. The attempt count is read live
 * from the handler on each call.
 */
package com.dramevik.smartsdk.wrapper.capture;

import kotlin.Unit;

import com.jalravik.mph_bio_sdk.android.sdk.msc.ICaptureHandler;
import com.jalravik.mph_bio_sdk.android.sdk.msc.IFaceCaptureHandler;

import morpho.urt.msc.mscengine.MorphoSurfaceView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public class FaceCaptureImpl extends BaseCapture implements FaceCapture {
    private final ICaptureHandler captureHandler;
    private final MorphoSurfaceView preview;
    private final IFaceCaptureHandler faceCaptureHandler;
    private final Function1<CaptureFailure, Unit> onFailure;

    public FaceCaptureImpl(IFaceCaptureHandler faceCaptureHandler, Function1<? super CaptureFailure, Unit> onFailure, MorphoSurfaceView preview) {
        Intrinsics.checkNotNullParameter(faceCaptureHandler, "faceCaptureHandler");
        Intrinsics.checkNotNullParameter(onFailure, "onFailure");

        this.faceCaptureHandler = faceCaptureHandler;
        this.onFailure = (Function1<CaptureFailure, Unit>) onFailure;
        // No null check here: the preview may be null, and BaseCapture.destroy allows for that.
        this.preview = preview;
        // The same handler object serves as the generic ICaptureHandler for start, stop and
        // destroy, and as the face handler for attempt counts.
        this.captureHandler = faceCaptureHandler;
    }

    @Override
    public int getCaptureAttempts() {
        return faceCaptureHandler.captureAttemptsLeft();
    }

    @Override
    public ICaptureHandler getCaptureHandler() {
        return captureHandler;
    }

    @Override
    public MorphoSurfaceView getPreview() {
        return preview;
    }

    @Override
    public Function1<CaptureFailure, Unit> getOnFailure() {
        return onFailure;
    }
}
