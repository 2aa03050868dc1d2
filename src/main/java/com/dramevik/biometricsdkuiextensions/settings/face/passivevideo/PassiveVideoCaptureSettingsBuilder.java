/*
 * Collects one passive-video scene configuration and turns it into capture settings. The DSL entry
 * point creates this builder, lets the caller's block replace the scene through setScene, then
 * calls build.
 */
package com.dramevik.biometricsdkuiextensions.settings.face.passivevideo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PassiveVideoCaptureSettingsBuilder {
    // An empty block yields the default scene settings.
    private PassiveVideoSceneSettings scene = SettingsDSLKt.sceneSettings(new Function1<PassiveVideoSceneSettingsBuilder, Unit>() {
        public Unit invoke(PassiveVideoSceneSettingsBuilder receiver) {
            return Unit.INSTANCE;
        }
    });

    public PassiveVideoCaptureSettingsBuilder() {
    }

    public final PassiveVideoSceneSettings getScene() {
        return this.scene;
    }

    public final void setScene(PassiveVideoSceneSettings scene) {
        this.scene = scene;
    }

    /**
     * Reads the scene at call time, so the last setScene before this call wins.
     */
    public final PassiveVideoCaptureSettings build() {
        return new PassiveVideoCaptureSettings(this.scene);
    }
}
