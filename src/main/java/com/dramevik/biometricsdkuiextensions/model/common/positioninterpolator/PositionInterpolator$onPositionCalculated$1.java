package com.dramevik.biometricsdkuiextensions.model.common.positioninterpolator;

import bb.Unit;

import com.dramevik.biometricsdkuiextensions.model.common.Position;

import nb.Function1;

import ob.Lambda;

import zb.Intrinsics;

final class PositionInterpolator$onPositionCalculated$1 extends Lambda implements Function1<Position, Unit> {
    public static final PositionInterpolator$onPositionCalculated$1 INSTANCE = new PositionInterpolator$onPositionCalculated$1();

    public PositionInterpolator$onPositionCalculated$1() {
        super(1);
    }

    public final Unit invoke(Position it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }
}
