package com.dramevik.biometricsdkuiextensions.model.common

import kotlin.math.atan2

/**
 * Two-dimensional vector in view coordinates (y grows downwards).
 */
data class Vector2(val x: Float, val y: Float) {

    /**
     * angle is not normalised and lies between -360 and 360. For example, (0,1) against (1,0)
     * gives 90.
     */
    companion object {
        /**
         * Vector going from [from] to [to].
         */
        fun fromPositions(from: Position, to: Position) = Vector2(to.x - from.x, to.y - from.y)

        /**
         * Clockwise angle in degrees that turns [reference] onto [vector].
         */
        fun angle(vector: Vector2, reference: Vector2): Float =
            Math.toDegrees((atan2(vector.y, vector.x) - atan2(reference.y, reference.x)).toDouble()).toFloat()
    }
}
