/*
 * Wraps passive-video scene settings as capture settings by passing them to the CaptureSettings
 * base constructor.
 */
package com.dramevik.biometricsdkuiextensions.settings.face.passivevideo;

import com.dramevik.biometricsdkuiextensions.settings.CaptureSettings;

public final class PassiveVideoCaptureSettings extends CaptureSettings {
    public PassiveVideoCaptureSettings(PassiveVideoSceneSettings sceneSettings) {
        super(sceneSettings);
    }
}
