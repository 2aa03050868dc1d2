/*
 * Bundles the rectangle styling with the background gradient, preview scale and tapping feedback
 * that the SceneSettings interface requires, forming one immutable settings value for a finger
 * scene.
 */
package com.dramevik.biometricsdkuiextensions.settings.finger

import com.dramevik.biometricsdkuiextensions.model.common.Scale2D
import com.dramevik.biometricsdkuiextensions.settings.Gradient
import com.dramevik.biometricsdkuiextensions.settings.SceneSettings
import com.dramevik.biometricsdkuiextensions.settings.TappingFeedback

data class FingerSceneSettings (
    val rectangleSettings: RectangleSettings,
    override val backgroundGradient: Gradient,
    override val previewScale: Scale2D,
    override val tappingFeedback: TappingFeedback
): SceneSettings
