/*
 * Pairs two float corner radii, rx and ry, for rounded corners.
 */
package com.dramevik.biometricsdkuiextensions.settings.finger

data class CornerRadiusSettings (
    val rx: Float,
    val ry: Float
)
