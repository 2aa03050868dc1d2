/*
 * Groups a color int, stroke width and corner radii for styling a rectangle.
 */
package com.dramevik.biometricsdkuiextensions.settings.finger

data class RectangleSettings (
    val color: Int,
    val strokeWidth: Float,
    val cornerRadius: CornerRadiusSettings
)
