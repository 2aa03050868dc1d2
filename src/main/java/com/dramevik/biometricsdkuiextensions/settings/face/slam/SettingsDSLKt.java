/*
 * Provides the slam configuration entry points, each making a new builder, applying the caller's
 * block to it and returning its build result. slamCaptureSettings sits on top: its builder starts
 * from a scene produced by sceneSettings with an empty block.
 */
package com.dramevik.biometricsdkuiextensions.settings.face.slam;

import com.dramevik.biometricsdkuiextensions.settings.face.ResultSettings;
import com.dramevik.biometricsdkuiextensions.settings.face.ResultSettingsBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class SettingsDSLKt {
    public static final ResultSettings resultSettings(Function1<? super ResultSettingsBuilder, Unit> fill) {
        ResultSettingsBuilder builder = new ResultSettingsBuilder();
        fill.invoke(builder);
        return builder.build();
    }

    public static final SlamSceneSettings sceneSettings(Function1<? super SlamSceneSettingsBuilder, Unit> fill) {
        SlamSceneSettingsBuilder builder = new SlamSceneSettingsBuilder();
        fill.invoke(builder);
        return builder.build();
    }

    /**
     * Uses SlamSettingsBuilder, whose only state is the scene.
     */
    public static final SlamCaptureSettings slamCaptureSettings(Function1<? super SlamSettingsBuilder, Unit> fill) {
        SlamSettingsBuilder builder = new SlamSettingsBuilder();
        fill.invoke(builder);
        return builder.build();
    }
}
