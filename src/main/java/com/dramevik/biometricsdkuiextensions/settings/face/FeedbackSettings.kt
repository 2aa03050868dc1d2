/*
 * Immutable feedback configuration whose feedbackMapping function turns each BioCaptureInfo into a
 * String, alongside styling, a visibility flag and a millisecond time.
 */
package com.dramevik.biometricsdkuiextensions.settings.face

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BioCaptureInfo

data class FeedbackSettings(
    val feedbackBackground: FeedbackBackground,
    val colorText: Int,
    val showFeedback: Boolean,
    val feedbackMapping: (BioCaptureInfo) -> String,
    val feedbackDisplayTimeInMillis: Long
)
