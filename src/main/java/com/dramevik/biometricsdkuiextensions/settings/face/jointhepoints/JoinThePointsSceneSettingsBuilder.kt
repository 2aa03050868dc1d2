/*
 * Adds the join-the-points feedback, target, pointer and line opacity to the inherited face scene
 * defaults, and hands all of them to JoinThePointsSceneSettings on build.
 */
package com.dramevik.biometricsdkuiextensions.settings.face.jointhepoints

import com.dramevik.biometricsdkuiextensions.settings.face.FaceSceneSettingsBuilder
import com.dramevik.biometricsdkuiextensions.settings.face.FeedbackSettings
import com.dramevik.biometricsdkuiextensions.settings.jtpFeedbackSettings

/**
 * DSL feature class for the join-the-points scene.
 */
class JoinThePointsSceneSettingsBuilder : FaceSceneSettingsBuilder() {
    var feedbackSettings: FeedbackSettings = jtpFeedbackSettings {}
    var target: TargetSettings = TargetSettingsBuilder().build()
    var pointer: PointerSettings = PointerSettingsBuilder().build()
    var lineOpacity: Float = 1f

    /**
     * Positional arguments mix inherited and local properties and must follow the
     * JoinThePointsSceneSettings constructor; for example, verticalTiltFeedback comes before
     * resultSettings here although the base builder declares them the other way round.
     */
    fun build() = JoinThePointsSceneSettings(
        background, scalePreview, tappingFeedback, verticalTiltFeedback, resultSettings,
        feedbackSettings, captureDelaySettings, pointer, target, lineOpacity
    )
}
