/*
 * Wraps slam scene settings as capture settings by passing them to the CaptureSettings base
 * constructor.
 */
package com.dramevik.biometricsdkuiextensions.settings.face.slam;

import com.dramevik.biometricsdkuiextensions.settings.CaptureSettings;

public final class SlamCaptureSettings extends CaptureSettings {
    public SlamCaptureSettings(SlamSceneSettings sceneSettings) {
        super(sceneSettings);
    }
}
