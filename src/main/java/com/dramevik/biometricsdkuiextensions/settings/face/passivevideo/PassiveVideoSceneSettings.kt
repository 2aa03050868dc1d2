package com.dramevik.biometricsdkuiextensions.settings.face.passivevideo

import com.dramevik.biometricsdkuiextensions.model.common.Scale2D
import com.dramevik.biometricsdkuiextensions.settings.DeviceVerticalTiltFeedback
import com.dramevik.biometricsdkuiextensions.settings.Gradient
import com.dramevik.biometricsdkuiextensions.settings.TappingFeedback
import com.dramevik.biometricsdkuiextensions.settings.face.CaptureDelaySettings
import com.dramevik.biometricsdkuiextensions.settings.face.FaceSceneSettings
import com.dramevik.biometricsdkuiextensions.settings.face.FeedbackSettings
import com.dramevik.biometricsdkuiextensions.settings.face.ResultSettings
import com.dramevik.biometricsdkuiextensions.ui.scene.overlay.FaceOverlaySettings
import com.dramevik.biometricsdkuiextensions.ui.screen.preparation.PreparationScreenSettings

/**
 * Data class that stores settings for passive face capture scene.
 *
 * @param backgroundGradient Way of creating gradient as background of face capture scene.
 * @param previewScale Definition of preview scale.
 * @param tappingFeedback Configuration of tap to capture feedback during scene.
 * @param resultSettings Configuration of displaying result after capture.
 * @param verticalTiltFeedback See [DeviceVerticalTiltFeedback].
 * @param feedbackSettings See [FeedbackSettings].
 * @param preparationScreenSettings See [PreparationScreenSettings].
 */
data class PassiveVideoSceneSettings(
    override val backgroundGradient: Gradient,
    override val previewScale: Scale2D,
    override val tappingFeedback: TappingFeedback,
    override val resultSettings: ResultSettings,
    override val verticalTiltFeedback: DeviceVerticalTiltFeedback,
    override val feedbackSettings: FeedbackSettings,
    override val captureDelaySettings: CaptureDelaySettings,
    val preparationScreenSettings: PreparationScreenSettings,
    val faceOverlaySettings: FaceOverlaySettings
): FaceSceneSettings
