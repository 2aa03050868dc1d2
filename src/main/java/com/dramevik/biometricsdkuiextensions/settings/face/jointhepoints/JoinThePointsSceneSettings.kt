/*
 * Groups the settings for a join-the-points face scene into one immutable value. Seven properties
 * override members of FaceSceneSettings, so the object can be passed wherever that interface is
 * expected. pointerSettings, targetSettings and lineOpacity belong only to this scene.
 */
package com.dramevik.biometricsdkuiextensions.settings.face.jointhepoints

import com.dramevik.biometricsdkuiextensions.model.common.Scale2D
import com.dramevik.biometricsdkuiextensions.settings.DeviceVerticalTiltFeedback
import com.dramevik.biometricsdkuiextensions.settings.Gradient
import com.dramevik.biometricsdkuiextensions.settings.TappingFeedback
import com.dramevik.biometricsdkuiextensions.settings.face.CaptureDelaySettings
import com.dramevik.biometricsdkuiextensions.settings.face.FaceSceneSettings
import com.dramevik.biometricsdkuiextensions.settings.face.FeedbackSettings
import com.dramevik.biometricsdkuiextensions.settings.face.ResultSettings

/**
 * Every field is a val, so a variant is made with copy(...), and equality compares every field.
 */
data class JoinThePointsSceneSettings(
    override val backgroundGradient: Gradient,
    override val previewScale: Scale2D,
    override val tappingFeedback: TappingFeedback,
    override val verticalTiltFeedback: DeviceVerticalTiltFeedback,
    override val resultSettings: ResultSettings,
    override val feedbackSettings: FeedbackSettings,
    override val captureDelaySettings: CaptureDelaySettings,
    val pointerSettings: PointerSettings,
    val targetSettings: TargetSettings,
    val lineOpacity: Float
) : FaceSceneSettings
