package com.dramevik.capture.document.analytics.capture

import com.dramevik.capture.document.analytics.event.Result
import com.dramevik.capture.document.api.model.FailureType

/**
 * How a capture went: its duration, the time spent scanning the found document, and its result.
 */
data class CaptureStateFeedback(
    val duration: Long,
    val documentScanningTime: Long?,
    val mode: String,
    val result: Result,
    val failureType: FailureType?
)
