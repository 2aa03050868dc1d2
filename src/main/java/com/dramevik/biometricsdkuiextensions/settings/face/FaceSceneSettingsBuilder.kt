/*
 * Holds the defaults that concrete face scene builders inherit and pass on in their own build.
 * Each property starts from another builder's defaults or a literal, and a DSL block may replace
 * it before build runs.
 */
package com.dramevik.biometricsdkuiextensions.settings.face

import android.graphics.Color
import com.dramevik.biometricsdkuiextensions.R
import com.dramevik.biometricsdkuiextensions.model.common.Scale2D
import com.dramevik.biometricsdkuiextensions.settings.DeviceVerticalTiltFeedback
import com.dramevik.biometricsdkuiextensions.settings.Gradient
import com.dramevik.biometricsdkuiextensions.settings.TappingFeedback
import com.dramevik.biometricsdkuiextensions.settings.TappingFeedbackBuilder
import com.dramevik.biometricsdkuiextensions.settings.gradient
import com.dramevik.biometricsdkuiextensions.settings.scaleSettings

/**
 * Base of the face scene DSL builders: the settings every face scene has.
 */
abstract class FaceSceneSettingsBuilder {
    /**
     * An empty block keeps every default of the gradient builder.
     */
    var background: Gradient = gradient {}
    var scalePreview: Scale2D = scaleSettings {}
    var tappingFeedback: TappingFeedback = TappingFeedbackBuilder().build()
    var resultSettings: ResultSettings = ResultSettingsBuilder().build()
    /**
     * Built directly instead of through a builder, so its defaults live here; the background
     * colour is the same one the tapping feedback uses by default.
     */
    var verticalTiltFeedback = DeviceVerticalTiltFeedback(
        true, Color.parseColor("#CC430099"), Color.WHITE, Color.WHITE, R.string.vertical_tilt_feedback_text
    )
    /**
     * Enabled by default, with its text taken from a string resource.
     */
    var captureDelaySettings = CaptureDelaySettings(true, R.string.capture_delay_text)
}
