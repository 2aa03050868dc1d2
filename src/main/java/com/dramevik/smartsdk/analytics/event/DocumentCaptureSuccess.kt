package com.dramevik.smartsdk.analytics.event

import com.dramevik.smartsdk.analytics.Result

/**
 * Status is the first parameter and has a default, so leaving it out requires named arguments for
 * the rest.
 */
data class DocumentCaptureSuccess(
    /* Status defaults to a success */
    val status: Result = Result.SUCCESS,

    /* MSO mode. */
    val mode: String,

    /* Duration of the capture */
    val duration: Long,

    /* Unique identifier of the successful capture attempt. */
    val attemptGroupUuid: String,

    /* Number of successful capture. */
    val attemptNumber: Int,

    /* DAT files identifiers */
    val datFiles: List<String>,
)
