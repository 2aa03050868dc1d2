/*
 * Holds the values of one successful face capture as an immutable data class, compared by value
 * and copied with copy().
 */
package com.dramevik.smartsdk.analytics.event

import com.dramevik.capturesdk.MfacsResult
import com.dramevik.smartsdk.analytics.Result

/**
 * Callers may omit status, which defaults to SUCCESS, and ovalSize, which defaults to null.
 */
data class FaceCaptureSuccess(
    val mode: String,
    val status: Result = Result.SUCCESS,
    val captureInfo: MfacsResult,
    val duration: Long,
    val imageCount: Int,
    val phoneMoveCount: Int,
    val noFaceMovements: Int,
    val ambientLighting: Float,
    val attemptGroupUuid: String,
    val attemptNumber: Int,
    val securityLevel: String,
    val datFiles: List<String>,
    val remote: Boolean,
    val ovalSize: OvalSize? = null
) {

}
