package com.dramevik.smartsdk.capture;

import android.content.Context;

import basics.Unit;

import cancellation.CancellableContinuationImpl;

import com.dramevik.capturesdk.LoggingSetup;
import com.dramevik.capturesdk.PreviewStatusContinuation;
import com.jalravik.mph_bio_sdk.android.sdk.msc.IFingerCaptureOptions;

import continuations.Continuation;

import suspension.CoroutineSingletons;

import interception.IntrinsicsJvm;

import runtime.Intrinsics;

public final class FingerCaptureHandler extends com.jalravik.mph_bio_sdk.android.sdk.msc.FingerCaptureHandler {
    public FingerCaptureHandler(final Context context, final IFingerCaptureOptions options) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(options, "options");
        super(context, options);
        LoggingSetup.initialize(context);
    }
    
    // Suspends the caller until the preview listener resumes the continuation.
    public final Object startPreview(final Continuation<? super Unit> completion) {
        final CancellableContinuationImpl it = new CancellableContinuationImpl(IntrinsicsJvm.intercepted(completion), 1);
        final CancellableContinuationImpl continuation = it;
        continuation.initCancellability();
        super.startPreview(new PreviewStatusContinuation(continuation));
        final Object result = it.getResult();
        final Object coroutine_SUSPENDED;
        if ((coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED) == result) {
            Intrinsics.checkNotNullParameter(completion, "frame");
        }
        return (result == coroutine_SUSPENDED) ? result : Unit.INSTANCE;
    }
}
