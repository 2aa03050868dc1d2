/*
 * Wraps a FingerSceneSettings in CaptureSettings; because the super call must come first, the null
 * check runs only after the superclass constructor has received the argument.
 */
package com.dramevik.biometricsdkuiextensions.settings.finger;

import com.dramevik.biometricsdkuiextensions.settings.CaptureSettings;

import kotlin.jvm.internal.Intrinsics;

public final class FingerCaptureSettings extends CaptureSettings {

    public FingerCaptureSettings(FingerSceneSettings sceneSettings) {
        super(sceneSettings);
        Intrinsics.checkNotNullParameter(sceneSettings, "sceneSettings");
    }

}
