/*
 * Immutable value pairing a capture delay flag with an Int message.
 */
package com.dramevik.biometricsdkuiextensions.settings.face

data class CaptureDelaySettings(
    val isEnabled: Boolean,
    val message: Int
)
