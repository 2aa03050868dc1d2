/*
 * Holds a target's width and height, both measured in pixels.
 */
package com.dramevik.biometricsdkuiextensions.settings.face.jointhepoints

data class TargetSize(val widthInPixels:Int, val heightInPixels:Int)
