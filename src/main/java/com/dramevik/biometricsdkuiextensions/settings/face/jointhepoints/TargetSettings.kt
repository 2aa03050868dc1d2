/*
 * Bundles the visual options for join-the-points targets into one immutable value: an image id and
 * @ColorInt color for each target state (not selected, selected, captured, failed, starting
 * point), plus starting point size, progress and pulse options, captured opacity and text styling.
 * The companion object supplies defaults, with colors as hex strings that must become ARGB Ints
 * before filling the @ColorInt properties.
 */
package com.dramevik.biometricsdkuiextensions.settings.face.jointhepoints

import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.annotation.VisibleForTesting

/**
 * Being a data class, equality and copy() cover all 18 properties, so a variant is made by copying
 * with only the changed fields.
 */
data class TargetSettings(
    val notSelectedImageId: Int,
    @ColorInt val notSelectedSolidColor: Int,
    val selectedImageId: Int,
    @ColorInt val selectedImageSolidColor: Int,
    val capturedImageId: Int,
    @ColorInt val capturedImageSolidColor: Int,
    val failedImageId: Int,
    @ColorInt val failedImageSolidColor: Int,
    val startingPointImageId: Int,
    @ColorInt val startingPointSolidColor: Int,
    val startingPointSize: TargetSize,
    val showProgress: Boolean,
    val pulseAnimation: PulseAnimationSettings,
    @FloatRange(from = 0.0, to = 1.0) val capturedOpacity: Float,
    @ColorInt val progressColor: Int,
    val markCurrentTarget: Boolean,
    @ColorInt val textColor: Int,
    val textSettings: TextSettings
) {
    companion object {
        // Default colors, given as hex strings
        @VisibleForTesting
        internal const val SELECTED_IMAGE_DEFAULT_SOLID_COLOR = "#007dba"
        internal const val TEXT_COLOR_DEFAULT = "#FFFFFF"

        @VisibleForTesting
        internal const val NOT_SELECTED_DEFAULT_SOLID_COLOR = "#430099"

        @VisibleForTesting
        internal const val FAILED_IMAGE_DEFAULT_SOLID_COLOR = "#761919"

        @VisibleForTesting
        internal const val DEFAULT_PROGRESS_ANIMATION_SOLID_COLOR = "#330370"

        @VisibleForTesting
        internal const val CAPTURED_IMAGE_DEFAULT_SOLID_COLOR = "#430099"

        @VisibleForTesting
        internal const val STARTING_POINT_IMAGE_DEFAULT_SOLID_COLOR = "#430099"
        /**
         * Sets the getter's JVM name explicitly; the 136×136 pixel default is one instance shared
         * by all users.
         */
        @get:JvmName("getSTARTING_POINT_SIZE_DEFAULT\$ui_extensions_release")
        internal val STARTING_POINT_SIZE_DEFAULT = TargetSize(136, 136)

        // default text settings
        val DEFAULT_TEXT_SETTINGS = TextSettings.ALL

        // default for flag if current target object should be marked
        const val DEFAULT_MARK_CURRENT_TARGET = false
    }
}
