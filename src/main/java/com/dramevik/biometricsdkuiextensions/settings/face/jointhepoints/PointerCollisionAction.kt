package com.dramevik.biometricsdkuiextensions.settings.face.jointhepoints

/**
 * What the pointer does while it is over the active target.
 */
enum class PointerCollisionAction {
    /**
     * NONE keeps the pointer drawn over the target. HIDE is the builder's default.
     */
    NONE,
    HIDE
}
