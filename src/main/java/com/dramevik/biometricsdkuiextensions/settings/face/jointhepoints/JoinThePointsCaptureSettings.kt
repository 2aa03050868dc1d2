package com.dramevik.biometricsdkuiextensions.settings.face.jointhepoints

import com.dramevik.biometricsdkuiextensions.settings.CaptureSettings

/**
 * Join-the-points settings: the scene, the number of targets to join and whether the pointer
 * moves smoothly between the engine's position updates.
 */
class JoinThePointsCaptureSettings(
    sceneSettings: JoinThePointsSceneSettings,
    val targetCount: Int,
    val useInterpolation: Boolean
) : CaptureSettings(sceneSettings)
