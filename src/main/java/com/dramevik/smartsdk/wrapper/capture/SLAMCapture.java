/*
 * Face capture variant that adds nothing to FaceCaptureImpl beyond its type; the handler, failure
 * callback and preview pass straight to the superclass.
 */
package com.dramevik.smartsdk.wrapper.capture;

import kotlin.Unit;

import com.jalravik.mph_bio_sdk.android.sdk.msc.IFaceCaptureHandler;

import morpho.urt.msc.mscengine.MorphoSurfaceView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class SLAMCapture extends FaceCaptureImpl {
    public SLAMCapture(IFaceCaptureHandler faceCaptureHandler, Function1<? super CaptureFailure, Unit> onFailure, MorphoSurfaceView preview) {
        super(faceCaptureHandler, onFailure, preview);
        // Repeats the superclass null checks once super has returned.
        Intrinsics.checkNotNullParameter(faceCaptureHandler, "faceCaptureHandler");
        Intrinsics.checkNotNullParameter(onFailure, "onFailure");
    }
}
