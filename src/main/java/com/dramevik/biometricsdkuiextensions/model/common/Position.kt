/*
 * Holds a floating-point x and y pair with value equality.
 */
package com.dramevik.biometricsdkuiextensions.model.common

data class Position(val x: Float, val y: Float)
