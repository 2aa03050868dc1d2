/*
 * Adapts preview status callbacks to a suspended Kotlin coroutine. onStarted resumes it normally,
 * and onError resumes it with the exception so the suspended caller throws it.
 */
package com.dramevik.capturesdk;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import com.dramevik.smartsdk.capture.PreviewStatusListener;
import com.jalravik.mph_bio_sdk.android.sdk.msc.error.exceptions.MSCException;

public final class PreviewStatusContinuation implements PreviewStatusListener {
    public final Continuation<Unit> continuation;

    public PreviewStatusContinuation(Continuation<? super Unit> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "continuation");
        this.continuation = (Continuation<Unit>) continuation;
    }

    @Override
    public void onError(MSCException exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        // A Kotlin continuation may be resumed only once, so each instance serves a single start
        // attempt.
        this.continuation.resumeWith(ResultKt.createFailure(exception));
    }

    @Override
    public void onStarted() {
        this.continuation.resumeWith(Unit.INSTANCE);
    }
}
