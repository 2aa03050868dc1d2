/*
 * Holds separate x and y float scale factors with value equality.
 */
package com.dramevik.biometricsdkuiextensions.model.common

data class Scale2D(val x: Float, val y: Float)
