/*
 * An empty fill function, shared as a single INSTANCE, that FingerSceneSettingsBuilder passes to
 * scaleSettings, so its default scalePreview is whatever an untouched ScaleSettingsBuilder yields.
 */
package com.dramevik.biometricsdkuiextensions.settings.finger;

import kotlin.Unit;

import com.dramevik.biometricsdkuiextensions.settings.ScaleSettingsBuilder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

final class FingerSceneSettingsBuilder$scalePreview$1 extends Lambda implements Function1 {
    public static final FingerSceneSettingsBuilder$scalePreview$1 INSTANCE = new FingerSceneSettingsBuilder$scalePreview$1();

    @Override
    public Object invoke(Object o) {
        // An argument that is not a ScaleSettingsBuilder fails this cast with ClassCastException;
        // a null argument passes the cast but is rejected by the null check in the typed invoke.
        invoke((ScaleSettingsBuilder) o);
        return Unit.INSTANCE;
    }

    public FingerSceneSettingsBuilder$scalePreview$1() {
        super(1);
    }

    public final void invoke(ScaleSettingsBuilder scaleSettingsBuilder) {
        Intrinsics.checkNotNullParameter(scaleSettingsBuilder, "$receiver");
    }
}
