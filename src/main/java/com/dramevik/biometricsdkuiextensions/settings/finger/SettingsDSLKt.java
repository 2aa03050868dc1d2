/*
 * Entry points for building finger settings. Each function creates a fresh builder, lets the
 * caller's fill function set values on it, and returns the built object; it throws if fill is
 * null. The calls nest through field initializers and constructors: sceneSettings creates a
 * FingerSceneSettingsBuilder, which calls rectangleSettings, whose builder constructor calls
 * cornerRadiusSettings, so one call builds the whole default tree.
 */
package com.dramevik.biometricsdkuiextensions.settings.finger;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsDSLKt {
    public static final CornerRadiusSettings cornerRadiusSettings(Function1<? super CornerRadiusSettingsBuilder, Unit> fill) {
        Intrinsics.checkNotNullParameter(fill, "fill");
        CornerRadiusSettingsBuilder cornerRadiusSettingsBuilder = new CornerRadiusSettingsBuilder();
        // The builder already holds its defaults at this point, so fill only needs to set the
        // values it changes; whatever fill leaves in place goes into build.
        fill.invoke(cornerRadiusSettingsBuilder);
        return cornerRadiusSettingsBuilder.build();
    }

    public static final FingerCaptureSettings fingerCaptureSettings(Function1<? super FingerCaptureSettingsBuilder, Unit> fill) {
        Intrinsics.checkNotNullParameter(fill, "fill");
        FingerCaptureSettingsBuilder fingerCaptureSettingsBuilder = new FingerCaptureSettingsBuilder();
        fill.invoke(fingerCaptureSettingsBuilder);
        return fingerCaptureSettingsBuilder.build();
    }

    public static final RectangleSettings rectangleSettings(Function1<? super RectangleSettingsBuilder, Unit> fill) {
        Intrinsics.checkNotNullParameter(fill, "fill");
        RectangleSettingsBuilder rectangleSettingsBuilder = new RectangleSettingsBuilder();
        fill.invoke(rectangleSettingsBuilder);
        return rectangleSettingsBuilder.build();
    }

    public static final FingerSceneSettings sceneSettings(Function1<? super FingerSceneSettingsBuilder, Unit> fill) {
        Intrinsics.checkNotNullParameter(fill, "fill");
        FingerSceneSettingsBuilder fingerSceneSettingsBuilder = new FingerSceneSettingsBuilder();
        fill.invoke(fingerSceneSettingsBuilder);
        return fingerSceneSettingsBuilder.build();
    }
}
