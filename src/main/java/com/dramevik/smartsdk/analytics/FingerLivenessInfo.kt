/*
 * Carries a finger liveness Double score together with its status text.
 */
package com.dramevik.smartsdk.analytics

data class FingerLivenessInfo(
        val score: Double,
        val status: String
)
