/*
 * An empty fill function, shared as a single INSTANCE, that FingerSceneSettingsBuilder passes to
 * rectangleSettings, so the default rectangle keeps color -1, stroke width 17.0f and zero corner
 * radii.
 */
package com.dramevik.biometricsdkuiextensions.settings.finger;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

final class FingerSceneSettingsBuilder$rectangle$1 extends Lambda implements Function1 {
    public static final FingerSceneSettingsBuilder$rectangle$1 INSTANCE = new FingerSceneSettingsBuilder$rectangle$1();

    @Override
    public Object invoke(Object o) {
        // Bridges the generic call by casting to RectangleSettingsBuilder and returning
        // Unit.INSTANCE; the typed invoke below only checks for null.
        invoke((RectangleSettingsBuilder) o);
        return Unit.INSTANCE;
    }

    public FingerSceneSettingsBuilder$rectangle$1() {
        super(1);
    }

    public final void invoke(RectangleSettingsBuilder rectangleSettingsBuilder) {
        Intrinsics.checkNotNullParameter(rectangleSettingsBuilder, "$receiver");
    }
}
