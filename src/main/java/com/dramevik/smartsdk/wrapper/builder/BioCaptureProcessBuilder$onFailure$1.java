/*
 * Default failure callback that BioCaptureProcessBuilder uses until a caller supplies one. It
 * rejects a null CaptureFailure and otherwise does nothing. One shared INSTANCE serves every
 * builder, which works because the object holds no state.
 */
package com.dramevik.smartsdk.wrapper.builder;

import kotlin.Unit;

import com.dramevik.smartsdk.wrapper.capture.CaptureFailure;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

final class BioCaptureProcessBuilder$onFailure$1 extends Lambda implements Function1 {
    public BioCaptureProcessBuilder$onFailure$1() {
        super(1);
    }

    public final void invoke(CaptureFailure it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object value) {
        // The generic entry point casts its argument, so a value that is not a CaptureFailure
        // fails with ClassCastException.
        invoke((CaptureFailure) value);
        return Unit.INSTANCE;
    }

    public static final BioCaptureProcessBuilder$onFailure$1 INSTANCE = new BioCaptureProcessBuilder$onFailure$1();
}
