/*
 * Immutable value pairing an Int background color with a Float alpha.
 */
package com.dramevik.biometricsdkuiextensions.settings.face

data class FeedbackBackground (
    val colorBackground : Int,
    val alpha : Float
)
