/*
 * Holds one FingerSceneSettings and wraps it in a FingerCaptureSettings on build. The scene starts
 * as a fully default scene built when the builder is created, and the setter rejects null.
 */
package com.dramevik.biometricsdkuiextensions.settings.finger;

import kotlin.jvm.internal.Intrinsics;

public final class FingerCaptureSettingsBuilder {
    private FingerSceneSettings scene = SettingsDSLKt.sceneSettings(FingerCaptureSettingsBuilder$scene$1.INSTANCE);

    public final FingerCaptureSettings build() {
        return new FingerCaptureSettings(this.scene);
    }

    public final FingerSceneSettings getScene() {
        return this.scene;
    }

    public final void setScene(FingerSceneSettings fingerSceneSettings) {
        Intrinsics.checkNotNullParameter(fingerSceneSettings, "<set-?>");
        this.scene = fingerSceneSettings;
    }
}
