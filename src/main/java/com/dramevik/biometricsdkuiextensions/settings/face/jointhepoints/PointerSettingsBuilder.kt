/*
 * Gathers the pointer's image, colour, progress flag, pulse, collision action and type, each with
 * a default, and builds PointerSettings from them in constructor order.
 */
package com.dramevik.biometricsdkuiextensions.settings.face.jointhepoints

import android.graphics.Color
import com.dramevik.biometricsdkuiextensions.R

/**
 * DSL feature class for the join-the-points pointer.
 */
class PointerSettingsBuilder {
    var imageResourceId: Int = R.drawable.pulse_circle
    /**
     * Takes the selected-target default colour from TargetSettings, parsed once when the builder
     * is created.
     */
    var solidColor: Int = Color.parseColor(TargetSettings.SELECTED_IMAGE_DEFAULT_SOLID_COLOR)
    var showProgress: Boolean = false
    var pulseAnimation: PulseAnimationSettings = pulseAnimationSettings {}
    /**
     * By default the pointer is hidden while it is over the active target.
     */
    var collisionAction: PointerCollisionAction = PointerCollisionAction.HIDE
    var type: PointerType = PointerType.PULSING

    fun build() = PointerSettings(imageResourceId, solidColor, showProgress, pulseAnimation, collisionAction, type)
}
