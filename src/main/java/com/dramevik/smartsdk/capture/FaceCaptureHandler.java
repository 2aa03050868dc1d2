/*
 * Adapts the library's face capture handler so a coroutine can await preview start. Null context
 * or options are rejected before the superclass gets them, then logging is initialized with the
 * context. startPreview passes a cancellable continuation, wrapped in PreviewStatusContinuation,
 * to the superclass start call and reports whether the caller must suspend.
 */
package com.dramevik.smartsdk.capture;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import android.content.Context;

import java.util.Objects;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuationImpl;

import com.dramevik.capturesdk.LoggingSetup;
import com.dramevik.capturesdk.PreviewStatusContinuation;
import com.jalravik.mph_bio_sdk.android.sdk.msc.IFaceCaptureOptions;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;


import kotlin.jvm.internal.Intrinsics;

public final class FaceCaptureHandler extends com.jalravik.mph_bio_sdk.android.sdk.msc.FaceCaptureHandler {
    public FaceCaptureHandler(final Context context, final IFaceCaptureOptions options) {
        super(Objects.requireNonNull(context, "context"), Objects.requireNonNull(options, "options"));
        LoggingSetup.initialize(context);
    }
    
    // Suspends the caller until the preview listener resumes the continuation.
    public final Object startPreview(final Continuation<? super Unit> completion) {
        // Mode 1 is cancellable resumption, and intercepting makes the resume dispatch through the
        // caller's dispatcher.
        final CancellableContinuationImpl it = new CancellableContinuationImpl(IntrinsicsKt.intercepted(completion), 1);
        final CancellableContinuationImpl continuation = it;
        // Called before handing the continuation out, so that a cancelled caller job cancels it.
        continuation.initCancellability();
        super.startPreview(new PreviewStatusContinuation(continuation));
        // Is the suspension marker while the listener has not fired; if the listener already
        // failed, this throws its error.
        final Object result = it.getResult();
        final Object coroutine_SUSPENDED;
        if ((coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED) == result) {
            Intrinsics.checkNotNullParameter(completion, "frame");
        }
        // The marker tells the calling coroutine to suspend, otherwise preview started immediately
        // and Unit is returned.
        return (result == coroutine_SUSPENDED) ? result : Unit.INSTANCE;
    }
}
