package com.dramevik.biometricsdkuiextensions.utils.verticalposition

/**
 * Movement of the device measured by its sensors.
 */
sealed class Movement {
    /**
     * Orientation of the device in degrees around its three axes.
     */
    data class Rotation(val x: Float, val y: Float, val z: Float) : Movement()
}
