/*
 * Bundles the pointer's image resource, color, progress flag, pulse animation, collision action
 * and type into one immutable value.
 */
package com.dramevik.biometricsdkuiextensions.settings.face.jointhepoints

data class PointerSettings(
    val imageResourceId: Int,
    val solidColor: Int,
    val showProgress: Boolean,
    val pulseAnimationSettings: PulseAnimationSettings,
    val collisionAction: PointerCollisionAction,
    val type: PointerType
)
