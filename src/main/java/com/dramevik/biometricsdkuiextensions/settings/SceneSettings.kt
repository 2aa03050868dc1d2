package com.dramevik.biometricsdkuiextensions.settings

import com.dramevik.biometricsdkuiextensions.model.common.Scale2D

/**
 * Settings shared by every capture scene.
 */
interface SceneSettings {
    val backgroundGradient: Gradient
    /**
     * The scale factors of the camera preview, for x and y separately.
     */
    val previewScale: Scale2D
    val tappingFeedback: TappingFeedback
}
