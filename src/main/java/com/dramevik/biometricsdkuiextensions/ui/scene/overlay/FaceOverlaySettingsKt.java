/*
 * Builds face overlay settings by running the given function on a fresh builder filled with
 * defaults; an empty function gives all defaults.
 */
package com.dramevik.biometricsdkuiextensions.ui.scene.overlay;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class FaceOverlaySettingsKt {
    public static final FaceOverlaySettings faceOverlaySettings(Function1<? super FaceOverlaySettingsBuilder, Unit> fill) {
        FaceOverlaySettingsBuilder builder = new FaceOverlaySettingsBuilder();
        fill.invoke(builder);
        return builder.build();
    }
}
