/*
 * Holds the slam scene that becomes SlamCaptureSettings. The slam DSL creates this builder, lets
 * the caller swap the scene through setScene, and calls build.
 */
package com.dramevik.biometricsdkuiextensions.settings.face.slam;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SlamSettingsBuilder {
    // An empty block yields the default scene settings.
    private SlamSceneSettings scene = SettingsDSLKt.sceneSettings(new Function1<SlamSceneSettingsBuilder, Unit>() {
        public Unit invoke(SlamSceneSettingsBuilder receiver) {
            return Unit.INSTANCE;
        }
    });

    public SlamSettingsBuilder() {
    }

    public final SlamSceneSettings getScene() {
        return this.scene;
    }

    public final void setScene(SlamSceneSettings scene) {
        this.scene = scene;
    }

    /**
     * Uses whatever scene is set when called, so a later setScene does not change settings already
     * built.
     */
    public final SlamCaptureSettings build() {
        return new SlamCaptureSettings(this.scene);
    }
}
