/*
 * An empty fill function, shared as a single INSTANCE, that the RectangleSettingsBuilder
 * constructor passes to cornerRadiusSettings, so the default corner radius has rx and ry both at
 * 0.0f.
 */
package com.dramevik.biometricsdkuiextensions.settings.finger;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

final class RectangleSettingsBuilder$cornerRadius$1 extends Lambda implements Function1 {
    public static final RectangleSettingsBuilder$cornerRadius$1 INSTANCE = new RectangleSettingsBuilder$cornerRadius$1();

    @Override
    public Object invoke(Object o) {
        // Casts to CornerRadiusSettingsBuilder, so other types throw ClassCastException, and
        // returns Unit.INSTANCE after the typed invoke.
        invoke((CornerRadiusSettingsBuilder) o);
        return Unit.INSTANCE;
    }

    public RectangleSettingsBuilder$cornerRadius$1() {
        super(1);
    }

    public final void invoke(CornerRadiusSettingsBuilder cornerRadiusSettingsBuilder) {
        Intrinsics.checkNotNullParameter(cornerRadiusSettingsBuilder, "$receiver");
    }
}
