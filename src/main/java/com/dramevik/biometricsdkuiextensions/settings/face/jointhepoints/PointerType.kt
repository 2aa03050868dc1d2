package com.dramevik.biometricsdkuiextensions.settings.face.jointhepoints

/**
 * How the join-the-points pointer is drawn: pulsing, or turned towards the path it follows.
 */
enum class PointerType {
    /**
     * PULSING is the default in PointerSettingsBuilder.
     */
    PULSING,
    TRACKING
}
