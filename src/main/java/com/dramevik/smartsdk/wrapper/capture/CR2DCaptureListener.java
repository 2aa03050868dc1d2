/*
 * Adapts the SDK's CR2D listener interface to three caller-supplied functions. Each SDK event is
 * forwarded unchanged to its matching function, and the listener keeps no other state. The
 * functions are fixed at construction and exposed through getters, so the same instances receive
 * every point and condition update for the listener's lifetime.
 */
package com.dramevik.smartsdk.wrapper.capture;

import kotlin.Unit;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Cr2dCurrentPoint;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Cr2dTargetPoint;
import com.jalravik.mph_bio_sdk.android.sdk.msc.listeners.BioCaptureCR2DListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class CR2DCaptureListener implements BioCaptureCR2DListener {

    private final Function1<Cr2dCurrentPoint, Unit> onCurrentPointUpdated;
    private final Function1<Cr2dTargetPoint, Unit> onTargetPointUpdated;
    private final Function2<Integer, Integer, Unit> onTargetPointsConditionUpdated;

    public CR2DCaptureListener(Function1<? super Cr2dCurrentPoint, Unit> onCurrentPointUpdated, Function1<? super Cr2dTargetPoint, Unit> onTargetPointUpdated, Function2<? super Integer, ? super Integer, Unit> onTargetPointsConditionUpdated) {
        Intrinsics.checkNotNullParameter(onCurrentPointUpdated, "onCurrentPointUpdated");
        Intrinsics.checkNotNullParameter(onTargetPointUpdated, "onTargetPointUpdated");
        Intrinsics.checkNotNullParameter(onTargetPointsConditionUpdated, "onTargetPointsConditionUpdated");
        // The wildcard types are cast to exact types. This is sound because the functions only
        // consume their arguments, and a function that accepts a supertype also accepts these
        // points.
        this.onCurrentPointUpdated = (Function1<Cr2dCurrentPoint, Unit>)onCurrentPointUpdated;
        this.onTargetPointUpdated = (Function1<Cr2dTargetPoint, Unit>)onTargetPointUpdated;
        this.onTargetPointsConditionUpdated = (Function2<Integer, Integer, Unit>)onTargetPointsConditionUpdated;
    }

    public final Function1<Cr2dCurrentPoint, Unit> getOnCurrentPointUpdated() {
        return this.onCurrentPointUpdated;
    }

    public final Function1<Cr2dTargetPoint, Unit> getOnTargetPointUpdated() {
        return this.onTargetPointUpdated;
    }

    public final Function2<Integer, Integer, Unit> getOnTargetPointsConditionUpdated() {
        return this.onTargetPointsConditionUpdated;
    }

    @Override
    public void onCurrentUpdated(Cr2dCurrentPoint point) {
        // A null point fails here, before the callback sees it.
        Intrinsics.checkNotNullParameter(point, "point");
        this.onCurrentPointUpdated.invoke(point);
    }

    @Override
    public void onTargetUpdated(Cr2dTargetPoint point) {
        Intrinsics.checkNotNullParameter(point, "point");
        this.onTargetPointUpdated.invoke(point);
    }

    @Override
    public void onTargetsConditionUpdated(int captured, int remaining) {
        this.onTargetPointsConditionUpdated.invoke(captured, remaining);
    }
}
