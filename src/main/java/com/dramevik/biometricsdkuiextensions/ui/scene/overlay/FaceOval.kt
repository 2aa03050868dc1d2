package com.dramevik.biometricsdkuiextensions.ui.scene.overlay

/**
 * Describes the height and width of the face oval alongside the center coordinates.
 */
data class FaceOval (
    /**
     * The width of the face oval.
     */
    val width: Float,
    /**
     * The height of the face oval.
     */
    val height: Float,
    /**
     * The x value of the centerpoint.
     */
    val centerX: Float,
    /**
     * The y value of the centerpoint.
     */
    val centerY: Float
)
