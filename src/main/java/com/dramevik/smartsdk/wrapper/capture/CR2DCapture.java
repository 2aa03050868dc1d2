/*
 * Face capture variant that adds nothing to FaceCaptureImpl beyond its type; the handler, failure
 * callback and preview go straight to the superclass.
 */
package com.dramevik.smartsdk.wrapper.capture;

import kotlin.Unit;

import com.jalravik.mph_bio_sdk.android.sdk.msc.IFaceCaptureHandler;

import morpho.urt.msc.mscengine.MorphoSurfaceView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class CR2DCapture extends FaceCaptureImpl {


    public CR2DCapture(IFaceCaptureHandler faceHandler, Function1<? super CaptureFailure, Unit> onFailure, MorphoSurfaceView preview) {
        super(faceHandler, onFailure, preview);
        // These checks run after super has returned, and the superclass constructor already
        // checked the same two arguments.
        Intrinsics.checkNotNullParameter(faceHandler, "faceHandler");
        Intrinsics.checkNotNullParameter(onFailure, "onFailure");
    }
}
