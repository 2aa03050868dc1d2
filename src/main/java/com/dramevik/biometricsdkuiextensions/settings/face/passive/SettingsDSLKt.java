/*
 * Each helper creates a fresh builder, lets the caller's fill lambda mutate it, and returns its
 * build() result. The builders call these helpers with empty lambdas for their own defaults, so
 * nested settings are built eagerly. For example, passiveCaptureSettings creates a
 * PassiveSettingsBuilder, whose scene field calls sceneSettings. That creates a
 * PassiveSceneSettingsBuilder, whose fields call countdownSettings and overlaySettings.
 */
package com.dramevik.biometricsdkuiextensions.settings.face.passive;

import kotlin.Unit;

import com.dramevik.biometricsdkuiextensions.settings.face.ResultSettings;
import com.dramevik.biometricsdkuiextensions.settings.face.ResultSettingsBuilder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsDSLKt {

    /**
     * DSL helper function for passive countdown settings.
     */
    public static final CountdownSettings countdownSettings(Function1<? super CountdownSettingsBuilder, Unit> fill) {
        // A null lambda throws here before any builder is created.
        Intrinsics.checkNotNullParameter(fill, "fill");
        CountdownSettingsBuilder builder = new CountdownSettingsBuilder();
        // fill must run before build(), so its changes appear in the result; the builder is not
        // kept afterwards.
        fill.invoke(builder);
        return builder.build();
    }

    /**
     * DSL helper function for passive overlay settings.
     */
    public static final OverlaySettings overlaySettings(Function1<? super OverlaySettingsBuilder, Unit> fill) {
        Intrinsics.checkNotNullParameter(fill, "fill");
        OverlaySettingsBuilder builder = new OverlaySettingsBuilder();
        fill.invoke(builder);
        return builder.build();
    }

    /**
     * DSL helper function for passive overlay text settings.
     */
    public static final OverlayTextSettings overlayTextSettings(Function1<? super OverlayTextSettingsBuilder, Unit> fill) {
        Intrinsics.checkNotNullParameter(fill, "fill");
        OverlayTextSettingsBuilder builder = new OverlayTextSettingsBuilder();
        fill.invoke(builder);
        return builder.build();
    }

    /**
     * DSL helper function for passive capture settings.
     */
    public static final PassiveCaptureSettings passiveCaptureSettings(Function1<? super PassiveSettingsBuilder, Unit> fill) {
        Intrinsics.checkNotNullParameter(fill, "fill");
        PassiveSettingsBuilder builder = new PassiveSettingsBuilder();
        fill.invoke(builder);
        return builder.build();
    }

    /**
     * DSL helper function for result settings.
     */
    public static final ResultSettings resultSettings(Function1<? super ResultSettingsBuilder, Unit> fill) {
        // The builder here is the face-package ResultSettingsBuilder, shared with other capture
        // types.
        Intrinsics.checkNotNullParameter(fill, "fill");
        ResultSettingsBuilder builder = new ResultSettingsBuilder();
        fill.invoke(builder);
        return builder.build();
    }

    /**
     * DSL helper function for passive scene settings.
     */
    public static final PassiveSceneSettings sceneSettings(Function1<? super PassiveSceneSettingsBuilder, Unit> fill) {
        Intrinsics.checkNotNullParameter(fill, "fill");
        PassiveSceneSettingsBuilder builder = new PassiveSceneSettingsBuilder();
        // Creating this builder already builds its default countdown and overlay objects before
        // fill runs.
        fill.invoke(builder);
        return builder.build();
    }
}
