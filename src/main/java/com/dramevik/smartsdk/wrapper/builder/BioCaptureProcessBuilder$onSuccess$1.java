/*
 * Default success callback that BioCaptureProcessBuilder uses until a caller supplies one. It
 * checks that the MorphoImage is not null and discards it. A single stateless INSTANCE is shared
 * by every builder.
 */
package com.dramevik.smartsdk.wrapper.builder;

import kotlin.Unit;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.MorphoImage;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

final class BioCaptureProcessBuilder$onSuccess$1 extends Lambda implements Function1 {
    public BioCaptureProcessBuilder$onSuccess$1() {
        super(1);
    }

    public final void invoke(MorphoImage it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object value) {
        // The generic entry point casts its argument, so a value that is not a MorphoImage fails
        // with ClassCastException.
        invoke((MorphoImage) value);
        return Unit.INSTANCE;
    }

    public static final BioCaptureProcessBuilder$onSuccess$1 INSTANCE = new BioCaptureProcessBuilder$onSuccess$1();
}
