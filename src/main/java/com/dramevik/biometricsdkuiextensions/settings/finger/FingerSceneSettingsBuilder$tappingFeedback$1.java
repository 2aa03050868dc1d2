/*
 * An empty fill function, shared as a single INSTANCE, that FingerSceneSettingsBuilder passes to
 * tappingFeedback, leaving every TappingFeedbackBuilder value at its default.
 */
package com.dramevik.biometricsdkuiextensions.settings.finger;

import kotlin.Unit;

import com.dramevik.biometricsdkuiextensions.settings.TappingFeedbackBuilder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

final class FingerSceneSettingsBuilder$tappingFeedback$1 extends Lambda implements Function1 {
    public static final FingerSceneSettingsBuilder$tappingFeedback$1 INSTANCE = new FingerSceneSettingsBuilder$tappingFeedback$1();

    @Override
    public Object invoke(Object o) {
        // Casts to TappingFeedbackBuilder and forwards to the typed invoke, then returns
        // Unit.INSTANCE as the Function1 result whatever the builder holds.
        invoke((TappingFeedbackBuilder) o);
        return Unit.INSTANCE;
    }

    public FingerSceneSettingsBuilder$tappingFeedback$1() {
        super(1);
    }

    public final void invoke(TappingFeedbackBuilder tappingFeedbackBuilder) {
        Intrinsics.checkNotNullParameter(tappingFeedbackBuilder, "$receiver");
    }
}
