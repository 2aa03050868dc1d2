/*
 * Wraps a scene, a target count of one by default and the interpolation flag into
 * JoinThePointsCaptureSettings; the default scene comes from sceneSettings with an empty block.
 */
package com.dramevik.biometricsdkuiextensions.settings.face.jointhepoints

/**
 * DSL feature class for the join-the-points capture.
 */
class JoinThePointsSettingsBuilder {
    var scene: JoinThePointsSceneSettings = sceneSettings {}
    var targetCount: Int = 1
    var useInterpolation: Boolean = true

    fun build() = JoinThePointsCaptureSettings(scene, targetCount, useInterpolation)
}
