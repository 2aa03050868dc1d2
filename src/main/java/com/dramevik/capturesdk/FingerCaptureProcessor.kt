/*
 * Verifies fingerprint captures across several attempts using a shared FingerMatchContext.
 * addCandidate turns all but the last image into a stored candidate. matchVerification builds a
 * reference from the same slice of images and authenticates it against each stored candidate until
 * the first success, logging every comparison. Success reports the match score as the quality
 * score. Failure asks the listener to recapture and stores the rejected fingers as a new
 * candidate, until maxAttempts is reached and a failure is reported. attemptCount carries state
 * between calls and returns to 1 after a success or a final failure.
 */
package com.dramevik.capturesdk

import com.dramevik.smartsdk.analytics.EventType
import com.dramevik.smartsdk.analytics.LoggingManager
import com.dramevik.smartsdk.analytics.Result
import com.dramevik.smartsdk.capture.FingerCaptureResult
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.AuthenticationOptions
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.BiometricCandidate
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.BiometricReference
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.results.AuthenticationStatus
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.results.IAuthenticationResult
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricLocation
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureError
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.MorphoImage
import java.util.UUID

/**
 * Attempts are counted from 1. With maxAttempts 3, failures on attempts 1 and 2 trigger a retry,
 * and a failure on attempt 3 calls onFailure.
 */
internal class FingerCaptureProcessor(val maxAttempts: Int, val fingerVerifier: FingerMatchContext, val listener: Marker) {

    private val firstAttempt = 1
    private val logTag = FingerCaptureProcessor::class.toString()
    private var attemptCount: Int = firstAttempt
    /**
     * Assigned at the start of matchVerification, before any read of it.
     */
    private lateinit var fingerCaptureResult: FingerCaptureResult

    /*
    it takes only the first (n-1) images
     */
    fun addCandidate(fingers: List<MorphoImage>) {
        val bioCandidate =
            BiometricCandidate(BiometricModality.FRICTION_RIDGE)
        // Drops the last image: with 4 images only indices 0 to 2 are used. A single image gives
        // an empty slice, and an empty list makes subList throw.
        val firstNMinusOneImages = fingers.subList(0, fingers.size - 1)
        firstNMinusOneImages.forEach {
            bioCandidate.addTemplates(fingerVerifier.templateFor(it))
        }
        fingerVerifier.candidates.add(bioCandidate)
    }

    fun matchVerification(fingers: List<MorphoImage>, result: FingerCaptureResult) {
        fingerCaptureResult = result

        val firstNMinusOneImages = fingers.subList(0, fingers.size - 1)

        val bioReference =
            BiometricReference(
                UUID.randomUUID(),
                BiometricModality.FRICTION_RIDGE
            )
        firstNMinusOneImages.forEach {
            bioReference.addTemplates(fingerVerifier.templateFor(it))
        }

        val authOptions = AuthenticationOptions()
        authOptions.threshold = fingerVerifier.threshold
        // Starts as FAILURE with score 0, so that with no stored candidates the code takes the
        // retry or failure path.
        var lastAuthResult: IAuthenticationResult =
            AuthenticationResultImpl(0L, AuthenticationStatus.FAILURE)
        // Stops at the first SUCCESS. Each comparison up to and including that one is logged.
        for (c in fingerVerifier.candidates) {
            lastAuthResult =
                fingerVerifier.bioMatcherHandler.authenticate(authOptions, c, bioReference)

            when(lastAuthResult.status) {
                AuthenticationStatus.SUCCESS -> logCrossMatchEvent(Result.SUCCESS, lastAuthResult.score)
                else -> logCrossMatchEvent(Result.FAILURE, lastAuthResult.score)
            }

            if (lastAuthResult.status == AuthenticationStatus.SUCCESS) {
                break
            }
        }

        if (lastAuthResult.status == AuthenticationStatus.SUCCESS) {

            // The matcher score replaces qualityScore in a copy of the result given to
            // matchVerification.
            fingerCaptureResult = fingerCaptureResult.copy(qualityScore = lastAuthResult.score.toDouble())
            listener.onFingerCaptureCompleted(fingers, fingerCaptureResult)
            attemptCount = firstAttempt
        } else {
            // retryCapture runs before addCandidate. The rejected fingers are added to the
            // candidates, so the next attempt is matched against them as well.
            if (attemptCount < maxAttempts) {
                retryCapture()
                this.addCandidate(fingers)
            } else {
                listener.onFailure(CaptureError.BAD_CAPTURE_FINGERS, BiometricLocation.UNKNOWN)
                attemptCount = firstAttempt
            }
        }
    }

    private fun retryCapture() {
        listener.updateCaptureAttempts()
        listener.resetCapture()
        attemptCount++
    }

    /**
     * Builds a capture-type analytics event from the result, the score and the data source in
     * fingerVerifier, then sends it.
     */
    private fun logCrossMatchEvent(result: Result, score: Long) {
        val event = AnalyticsEvent(
            EventType.CAPTURE,
            EventFactory.builder.fingerCrossMatchingEvent(result, fingerVerifier.fingerCaptureDataSource.build(), score)
        )
        // only forwarded to the logger when analytics logging is enabled
        event.send()
    }
}
