package com.dramevik.capture.document.analytics.event

import com.dramevik.capture.document.analytics.capture.CaptureStateFeedback

/**
 * One capture attempt; failed attempts of the same mode close together share their [attemptGroupId].
 */
class CaptureEvent(feedback: CaptureStateFeedback, val attemptGroupId: String, val attemptNumber: Int) {
    /**
     * Copied from the feedback at construction, so each event keeps the values of its own attempt.
     */
    val mode: String = feedback.mode
    val status: Result = feedback.result
    val duration: Long = feedback.duration
    val documentScanningTime: Long? = feedback.documentScanningTime
    val failureType = feedback.failureType
}
