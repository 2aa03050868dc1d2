/*
 * Holds a pulse animation's wave count, its color and its alpha bounds.
 */
package com.dramevik.biometricsdkuiextensions.settings.face.jointhepoints

data class PulseAnimationSettings(
    val waves: Int,
    val color: Int,
    val minAlpha: Float,
    val maxAlpha: Float
)
