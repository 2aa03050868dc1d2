package com.dramevik.biometricsdkuiextensions.settings.face

import android.graphics.Color
import com.dramevik.biometricsdkuiextensions.utils.FeedbackDispatcher
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BioCaptureInfo

/**
 * DSL feature class for the capture feedback messages; [feedbackMapping] starts with the
 * capture mode's default texts.
 */
class FeedbackSettingsBuilder(var feedbackMapping: (BioCaptureInfo) -> String) {
    /**
     * build() joins colorBackground and alpha into one FeedbackBackground.
     */
    var colorBackground: Int = Color.BLACK
    var alpha: Float = 0.5f
    var colorText: Int = Color.WHITE
    var showFeedback: Boolean = true
    /**
     * The default display time comes from FeedbackDispatcher, so the DSL and the dispatcher agree
     * unless it is set here.
     */
    var feedbackDisplayTimeInMillis: Long = FeedbackDispatcher.DEFAULT_FEEDBACK_TIME

    fun build() = FeedbackSettings(
        FeedbackBackground(colorBackground, alpha),
        colorText,
        showFeedback,
        feedbackMapping,
        feedbackDisplayTimeInMillis
    )
}
