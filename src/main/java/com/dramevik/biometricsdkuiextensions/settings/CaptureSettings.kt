package com.dramevik.biometricsdkuiextensions.settings

/**
 * Settings of a capture: the scene drawn over the camera preview.
 */
abstract class CaptureSettings(val sceneSettings: SceneSettings)
