package com.dramevik.biometricsdkuiextensions.settings

import android.graphics.Color

/**
 * DSL feature class for the scene background gradient.
 */
class GradientBuilder {
    /**
     * Both colors default to white, so an unset gradient is plain white.
     */
    var colorStart: Int = Color.WHITE
    var colorEnd: Int = Color.WHITE

    fun build() = Gradient(colorStart, colorEnd)
}
