package com.dramevik.biometricsdkuiextensions.settings

import com.dramevik.biometricsdkuiextensions.model.common.Scale2D

/**
 * DSL feature class for the scale of the camera preview.
 */
class ScaleSettingsBuilder {
    /**
     * The default of 1 on both axes leaves the preview unscaled.
     */
    var x: Float = 1f
    var y: Float = 1f

    fun build() = Scale2D(x, y)
}
