/*
 * An empty fill function, shared as a single INSTANCE, that FingerSceneSettingsBuilder passes to
 * gradient, so the default background is whatever an untouched GradientBuilder produces.
 */
package com.dramevik.biometricsdkuiextensions.settings.finger;

import kotlin.Unit;

import com.dramevik.biometricsdkuiextensions.settings.GradientBuilder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

final class FingerSceneSettingsBuilder$background$1 extends Lambda implements Function1 {
    public static final FingerSceneSettingsBuilder$background$1 INSTANCE = new FingerSceneSettingsBuilder$background$1();

    @Override
    public Object invoke(Object o) {
        // Casts the argument to GradientBuilder, so other types throw ClassCastException; the
        // typed invoke only rejects null and changes nothing on the builder.
        invoke((GradientBuilder) o);
        return Unit.INSTANCE;
    }

    public FingerSceneSettingsBuilder$background$1() {
        super(1);
    }

    public final void invoke(GradientBuilder gradientBuilder) {
        Intrinsics.checkNotNullParameter(gradientBuilder, "$receiver");
    }
}
