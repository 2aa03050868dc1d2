/*
 * An empty fill function of arity one, shared as a single INSTANCE, that
 * FingerCaptureSettingsBuilder passes to sceneSettings so that the default scene keeps every
 * FingerSceneSettingsBuilder default.
 */
package com.dramevik.biometricsdkuiextensions.settings.finger;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

final class FingerCaptureSettingsBuilder$scene$1 extends Lambda implements Function1 {
    public static final FingerCaptureSettingsBuilder$scene$1 INSTANCE = new FingerCaptureSettingsBuilder$scene$1();

    @Override
    public Object invoke(Object o) {
        // The generic entry point casts to FingerSceneSettingsBuilder, so an argument of any other
        // type throws ClassCastException, and it returns Unit.INSTANCE after the typed call.
        invoke((FingerSceneSettingsBuilder) o);
        return Unit.INSTANCE;
    }

    public FingerCaptureSettingsBuilder$scene$1() {
        super(1);
    }

    public final void invoke(FingerSceneSettingsBuilder fingerSceneSettingsBuilder) {
        Intrinsics.checkNotNullParameter(fingerSceneSettingsBuilder, "$receiver");
    }
}
