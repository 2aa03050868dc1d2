/*
 * Holds one finger capture's liveness verdict alongside its liveness and quality scores.
 */
package com.dramevik.smartsdk.capture

data class FingerCaptureResult(
    val livenessResult: FingerLivenessResult,
    val livenessScore: Double,
    val qualityScore: Double,
)
