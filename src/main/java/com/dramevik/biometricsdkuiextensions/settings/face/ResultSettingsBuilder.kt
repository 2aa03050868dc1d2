package com.dramevik.biometricsdkuiextensions.settings.face

import android.graphics.Color
import com.dramevik.biometricsdkuiextensions.R

/**
 * DSL feature class for the capture result shown at the end of a face capture.
 */
open class ResultSettingsBuilder {
    var successImageResourceId: Int = R.drawable.ic_target_joined
    /**
     * The default colour strings are parsed each time a builder is created. Color.parseColor
     * throws IllegalArgumentException on a malformed string.
     */
    var successImageSolidColor: Int = Color.parseColor(ResultSettings.SUCCESS_IMAGE_DEFAULT_SOLID_COLOR)
    var failureImageResourceId: Int = R.drawable.ic_challenge_failed
    var failureImageSolidColor: Int = Color.parseColor(ResultSettings.FAILURE_IMAGE_DEFAULT_SOLID_COLOR)
    var resultDurationInMillis: Long = DEFAULT_RESULT_DURATION

    fun build() = ResultSettings(
        successImageResourceId,
        successImageSolidColor,
        failureImageResourceId,
        failureImageSolidColor,
        resultDurationInMillis
    )

    companion object {
        // How long the result is shown, in milliseconds: 1000L is one second.
        const val DEFAULT_RESULT_DURATION = 1000L
    }
}

/**
 * DSL feature class for the result shown on the join-the-points targets.
 */
class JoinThePointsResultSettingsBuilder : ResultSettingsBuilder()
