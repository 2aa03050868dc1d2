/*
 * Adds result callbacks on top of the generic capture builder: one function for a captured
 * MorphoImage and one for a CaptureFailure. Each starts as a no-op, so reading them before
 * configuration never yields null. Subclasses read them through getOnSuccess and getOnFailure when
 * attaching them to a handler. Subclasses must also supply the biometric capture options.
 */
package com.dramevik.smartsdk.wrapper.builder;

import kotlin.Unit;

import com.dramevik.smartsdk.wrapper.BioCaptureProcess;
import com.dramevik.smartsdk.wrapper.capture.CaptureFailure;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.ICaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.MorphoImage;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public abstract class BioCaptureProcessBuilder<T, R> extends CaptureProcessBuilder<T, R>
        implements BioCaptureProcess.Builder<T, R> {
    private Function1<? super MorphoImage, Unit> onSuccess = BioCaptureProcessBuilder$onSuccess$1.INSTANCE;
    private Function1<? super CaptureFailure, Unit> onFailure = BioCaptureProcessBuilder$onFailure$1.INSTANCE;

    /**
     * The unchecked cast only narrows the stored wildcard type for callers; the same function
     * object is returned.
     */
    public final Function1<CaptureFailure, Unit> getOnFailure() {
        return (Function1<CaptureFailure, Unit>) this.onFailure;
    }

    public final void setOnFailure(Function1<? super CaptureFailure, Unit> onFailure) {
        Intrinsics.checkNotNullParameter(onFailure, "<set-?>");
        this.onFailure = onFailure;
    }

    public final Function1<MorphoImage, Unit> getOnSuccess() {
        return (Function1<MorphoImage, Unit>) this.onSuccess;
    }

    public final void setOnSuccess(Function1<? super MorphoImage, Unit> onSuccess) {
        Intrinsics.checkNotNullParameter(onSuccess, "<set-?>");
        this.onSuccess = onSuccess;
    }

    /**
     * Does the same as setOnSuccess but returns getSelf() for chaining; repeated calls keep only
     * the last function.
     */
    @Override
    public T onSuccess(Function1<? super MorphoImage, Unit> onSuccess) {
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        this.onSuccess = onSuccess;
        return getSelf();
    }

    @Override
    public T onFailure(Function1<? super CaptureFailure, Unit> onFailure) {
        Intrinsics.checkNotNullParameter(onFailure, "onFailure");
        this.onFailure = onFailure;
        return getSelf();
    }

    public abstract ICaptureOptions getBioCaptureOption();
}
