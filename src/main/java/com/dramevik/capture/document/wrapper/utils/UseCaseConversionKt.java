/*
 * Gathers the seven listeners held by a CaptureUseCase into a single Listeners object.
 */
package com.dramevik.capture.document.wrapper.utils;

import com.dramevik.capture.document.api.CaptureUseCase;
import com.dramevik.capture.document.wrapper.Listeners;

import kotlin.jvm.internal.Intrinsics;

public final class UseCaseConversionKt {
    public static final Listeners toListeners(CaptureUseCase captureUseCase) {
        Intrinsics.checkNotNullParameter(captureUseCase, "useCase");
        // The arguments are positional, so this order (state, feedback, tracking, document image,
        // MRZ, USDL, remote) must match the Listeners constructor.
        return new Listeners(captureUseCase.getCaptureStateListener(), captureUseCase.getFeedbackListener(), captureUseCase.getTrackingListener(), captureUseCase.getDocumentImageListener(), captureUseCase.getMrzListener(), captureUseCase.getUsdlListener(), captureUseCase.getRemoteListener());
    }
}
