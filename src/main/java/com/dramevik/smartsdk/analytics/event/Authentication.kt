package com.dramevik.smartsdk.analytics.event

import com.dramevik.smartsdk.analytics.Result

/**
 * Status is stored as passed; nothing here compares score with threshold, so callers must keep the
 * two consistent.
 */
data class Authentication(
    /** Global score of the authentication attempt. */
    val score: Long,

    /** Status of the authentication attempt: success or failure. */
    val status: Result,

    /** Time taken by the SDK to authenticate a DAT file. */
    val duration: Long,

    /** Minimum acceptable biometric score. It is the minimum value of the score for the attempt to be successful. */
    val threshold: Long,

    /** String representation of the biometric modality of the DAT file being authenticated. */
    val modality: String,

    /** DAT files identifiers */
    val datFiles: List<String>,
)
