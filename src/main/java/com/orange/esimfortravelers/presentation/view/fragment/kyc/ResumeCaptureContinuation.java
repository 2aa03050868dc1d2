/*
 * Coroutine body launched by LivelinessCheckFragment.onResume that calls startFaceCapture on the
 * fragment it holds. invoke and create each build a new instance bound to the same fragment and
 * the given completion, and invoke then runs the body at once with Unit.
 */
package com.orange.esimfortravelers.presentation.view.fragment.kyc;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

/**
 * Starts the face capture when the liveness screen resumes.
 */
@DebugMetadata(
        c = "com.orange.esimfortravelers.presentation.view.fragment.kyc.LivelinessCheckFragment$onResume$1",
        f = "LivelinessCheckFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ResumeCaptureContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // The fragment whose capture is started; it is set once in the constructor and copied into
    // every new instance.
    public final LivelinessCheckFragment fragment;

    @Override
    public Object invoke(Object scope, Object completion) {
        ResumeCaptureContinuation coroutine = new ResumeCaptureContinuation(this.fragment, (Continuation) completion);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ResumeCaptureContinuation(this.fragment, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure the coroutine was resumed with is rethrown before the capture starts.
        ResultKt.throwOnFailure(result);
        this.fragment.startFaceCapture();
        return Unit.INSTANCE;
    }

    // Arity 2 matches the Function2 form of scope and completion.
    public ResumeCaptureContinuation(LivelinessCheckFragment fragment, Continuation<? super ResumeCaptureContinuation> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
    }
}
