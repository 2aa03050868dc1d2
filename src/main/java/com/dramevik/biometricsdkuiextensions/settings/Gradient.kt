package com.dramevik.biometricsdkuiextensions.settings

/**
 * Settings defining color gradient.
 */
data class Gradient(val resourceIdColorStart: Int, val resourceIdColorEnd: Int)
