package com.dramevik.smartsdk.sample.commons.face

import com.dramevik.smartsdk.sample.commons.face.result.model.FailureType
import com.dramevik.smartsdk.sample.commons.face.result.model.ResultData
import com.dramevik.smartsdk.sample.commons.face.result.model.SuccessType
import com.dramevik.smartsdk.sample.usermanagement.UserManagement
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.results.AuthenticationStatus
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.results.IAuthenticationResult
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureError

/**
 * Returns Result, depending on whether authentication was a success or failure.
 *
 * @param result result of authentication from Morpho Lite
 * @param management used for retrieving stored user templates
 * @return Result object containing data
 */
suspend fun authenticationStatusToResult(
    result: IAuthenticationResult,
    management: UserManagement
): ResultData =
    when (result.status) {
        // Any status other than SUCCESS skips the user lookup and falls through to a matching
        // failure.
        AuthenticationStatus.SUCCESS -> {
            if (management.anyUserEnrolled()) {
                val users = management.list()
                // Only the first stored user is reported. first() throws on an empty list, so this
                // relies on anyUserEnrolled() having found a user.
                val user = users.first()
                ResultData.Success(
                    SuccessType.AUTHENTICATION,
                    user.name,
                    result.score.toInt(),
                    user.templates
                )
            } else {
                // With nobody enrolled this still counts as success, with an empty name, a score
                // of 0 and no templates.
                ResultData.Success(SuccessType.AUTHENTICATION, "", 0, emptyList())
            }
        }
        else -> {
            // No capture error is read from the result here, so it is always UNKNOWN.
            ResultData.Failure(FailureType.MATCHING, CaptureError.UNKNOWN)
        }
    }

/**
 * @param captureError type of capture error received from Morpho Lite result
 * @return corresponding FailureType
 */
fun captureErrorToFailureType(captureError: CaptureError) =
    when (captureError) {
        // Only timeout and liveness get their own types; every other capture error becomes
        // UNKNOWN.
        CaptureError.CAPTURE_TIMEOUT -> FailureType.TIMEOUT
        CaptureError.LIVENESS_CHECK -> FailureType.LIVENESS_CHECK
        else -> FailureType.UNKNOWN
    }
