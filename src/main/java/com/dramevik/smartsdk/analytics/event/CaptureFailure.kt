package com.dramevik.smartsdk.analytics.event

import com.dramevik.smartsdk.analytics.Result

/**
 * Status has a default but comes before required fields, so leaving it out needs named arguments
 * for the fields after it.
 */
data class CaptureFailure(

    /** MSO mode. */
    val mode: String,

    /**
     * The error message describing the capture failure.
     */
    val captureError: String,

    /* Status defaults to a failure */
    val status: Result = Result.FAILURE,

    /* Duration of the capture */
    val duration: Long,

    /* Unique identifier of the capture attempt. */
    val attemptGroupUuid: String,

    /* Number of the current capture attempt. */
    val attemptNumber: Int,

    /* DAT files identifiers */
    val datFiles: List<String>,
)
