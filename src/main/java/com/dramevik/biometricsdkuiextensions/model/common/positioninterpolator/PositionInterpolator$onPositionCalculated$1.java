/*
 * Default position listener that does nothing: it rejects a null position and otherwise returns
 * Unit. PositionInterpolator starts with it as its callback until output replaces it, so frames
 * can run before a real listener is registered.
 */
package com.dramevik.biometricsdkuiextensions.model.common.positioninterpolator;

import kotlin.Unit;

import com.dramevik.biometricsdkuiextensions.model.common.Position;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

final class PositionInterpolator$onPositionCalculated$1 extends Lambda<Unit> implements Function1<Position, Unit> {
    /**
     * One stateless shared instance serves every use.
     */
    public static final PositionInterpolator$onPositionCalculated$1 INSTANCE = new PositionInterpolator$onPositionCalculated$1();

    public PositionInterpolator$onPositionCalculated$1() {
        super(1);
    }

    public final Unit invoke(Position it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }
}
