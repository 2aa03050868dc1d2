/*
 * Offers the passive-video configuration entry points, and each follows one pattern: create a
 * fresh builder, run the caller's block on it so the block can change its defaults, and return
 * whatever build produces. passiveVideoCaptureSettings is the top level; its builder already holds
 * a scene made by sceneSettings with an empty block.
 */
package com.dramevik.biometricsdkuiextensions.settings.face.passivevideo;

import com.dramevik.biometricsdkuiextensions.ui.scene.overlay.FaceOverlaySettings;
import com.dramevik.biometricsdkuiextensions.ui.scene.overlay.FaceOverlaySettingsBuilder;
import com.dramevik.biometricsdkuiextensions.ui.screen.preparation.PreparationScreenSettings;
import com.dramevik.biometricsdkuiextensions.ui.screen.preparation.PreparationScreenSettingsBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class SettingsDSLKt
{
    public static final PassiveVideoCaptureSettings passiveVideoCaptureSettings(Function1<? super PassiveVideoCaptureSettingsBuilder, Unit> fill) {
        PassiveVideoCaptureSettingsBuilder builder = new PassiveVideoCaptureSettingsBuilder();
        // The block's return value is ignored and only its effects on the builder count; an
        // exception from it propagates before build runs.
        fill.invoke(builder);
        return builder.build();
    }

    public static final PassiveVideoSceneSettings sceneSettings(Function1<? super PassiveVideoSceneSettingsBuilder, Unit> fill) {
        PassiveVideoSceneSettingsBuilder builder = new PassiveVideoSceneSettingsBuilder();
        fill.invoke(builder);
        return builder.build();
    }

    /**
     * Same pattern for preparation screen settings.
     */
    public static final PreparationScreenSettings preparationSceneSettings(Function1<? super PreparationScreenSettingsBuilder, Unit> fill) {
        PreparationScreenSettingsBuilder builder = new PreparationScreenSettingsBuilder();
        fill.invoke(builder);
        return builder.build();
    }

    public static final FaceOverlaySettings faceOverlaySettings(Function1<? super FaceOverlaySettingsBuilder, Unit> fill) {
        FaceOverlaySettingsBuilder builder = new FaceOverlaySettingsBuilder();
        fill.invoke(builder);
        return builder.build();
    }

}
