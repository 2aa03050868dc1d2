/*
 * Immutable record of a failed face capture, carrying the capture result, a typed error, movement
 * counts, ambient lighting and a remote flag.
 */
package com.dramevik.smartsdk.analytics.event

import com.dramevik.capturesdk.MfacsResult as CaptureInfo
import com.dramevik.smartsdk.analytics.Result
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureError

/**
 * captureInfo is MfacsResult under the CaptureInfo alias. Unlike FaceCaptureError, the security
 * level here is a plain String.
 */
data class FaceCaptureFailure(
        val mode: String,
        val captureInfo: CaptureInfo,
        val captureError: CaptureError,
        val status: Result = Result.FAILURE,
        val duration: Long,
        //Movement detection info
        val phoneMoveCount: Int,
        val noFaceMovements: Int,
        val ambientLighting: Float,
        val attemptGroupUuid: String,
        val attemptNumber: Int,
        val securityLevel: String,
        val datFiles: List<String>,
        val remote: Boolean
)
