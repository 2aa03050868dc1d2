/*
 * Capture settings for passive face capture: the passive scene settings are passed straight to the
 * shared CaptureSettings base, and the class adds no state of its own.
 */
package com.dramevik.biometricsdkuiextensions.settings.face.passive;

import com.dramevik.biometricsdkuiextensions.settings.CaptureSettings;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passive settings.
 */
public final class PassiveCaptureSettings extends CaptureSettings {

    /**
     * Main constructor.
     * @param sceneSettings Settings for gui.
     */
    public PassiveCaptureSettings(PassiveSceneSettings sceneSettings) {
        super(sceneSettings);

        // Java requires the super call first, so this null check runs only after the base
        // constructor has received the argument.
        Intrinsics.checkNotNullParameter(sceneSettings, "sceneSettings");
    }
}
