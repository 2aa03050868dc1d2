package com.dramevik.biometricsdkuiextensions.settings.face.jointhepoints

/**
 * DSL feature class for the pulse around targets and pointer; [color] is a color resource,
 * -1 keeps the pulse's own color.
 */
class PulseAnimationSettingsBuilder {
    /**
     * Three waves, with their alpha kept between minAlpha 0.1 and maxAlpha 0.5.
     */
    var waves: Int = 3
    var color: Int = -1
    var minAlpha: Float = 0.1f
    var maxAlpha: Float = 0.5f

    fun build() = PulseAnimationSettings(waves, color, minAlpha, maxAlpha)
}
