/*
 * A function that receives a progress bar builder, changes nothing and returns Unit. Passed to
 * progressBarSettings, it yields settings holding only the builder's default colours. One shared
 * instance is kept.
 */
package com.dramevik.biometricsdkuiextensions.ui.scene.overlay;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class FaceOverlaySettingsBuilder$progressBar$1 extends Lambda implements Function1 {
    public static final FaceOverlaySettingsBuilder$progressBar$1 INSTANCE = new FaceOverlaySettingsBuilder$progressBar$1();

    public FaceOverlaySettingsBuilder$progressBar$1() {
        super(1);
    }

    public final void invoke(ProgressBarSettingsBuilder $receiver) {
    }

    @Override
    public Object invoke(Object builder) {
        this.invoke((ProgressBarSettingsBuilder) builder);
        return Unit.INSTANCE;
    }
}
