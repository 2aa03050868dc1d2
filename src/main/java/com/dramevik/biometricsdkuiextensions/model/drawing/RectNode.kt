/*
 * Holds a rectangle, the Paint that styles it and an integer orientation.
 */
package com.dramevik.biometricsdkuiextensions.model.drawing

import android.graphics.Paint
import android.graphics.RectF

data class RectNode(
    val rect: RectF,
    val style: Paint,
    val orientation: Int
)
