/*
 * Collects the colours, string resources and enabled flag of the tapping feedback, each with a
 * default, and passes them to TappingFeedback when build is called.
 */
package com.dramevik.biometricsdkuiextensions.settings

import android.graphics.Color
import com.dramevik.biometricsdkuiextensions.R

/**
 * DSL feature class for the "no tapping" feedback.
 */
class TappingFeedbackBuilder {
    var enabled: Boolean = true
    var colorBackground: Int = Color.parseColor("#CC430099")
    var colorImage: Int = Color.WHITE
    var colorTextH1: Int = Color.WHITE
    var textH1ResId: Int = R.string.tapping_feedback_title
    var colorText: Int = Color.WHITE
    var textResId: Int = R.string.tapping_feedback_text

    /**
     * Arguments are positional, so their order must follow the TappingFeedback constructor;
     * swapping two Int colours would still compile.
     */
    fun build() = TappingFeedback(enabled, colorBackground, colorImage, colorTextH1, textH1ResId, colorText, textResId)
}
