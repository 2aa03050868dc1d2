/*
 * Creates progress bar settings by letting the given function adjust a builder filled with
 * defaults, then building it; a no-op function gives the defaults.
 */
package com.dramevik.biometricsdkuiextensions.ui.scene.overlay;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ProgressBarSettingsKt {
    public static final ProgressBarSettings progressBarSettings(Function1<? super ProgressBarSettingsBuilder, Unit> fill) {
        ProgressBarSettingsBuilder builder = new ProgressBarSettingsBuilder();
        fill.invoke(builder);
        return builder.build();
    }
}
