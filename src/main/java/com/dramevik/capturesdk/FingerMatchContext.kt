package com.dramevik.capturesdk

import com.jalravik.mph_bio_sdk.android.sdk.morpholite.BioMatcherHandler
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.BiometricCandidate
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.DetectBiometricsOptions
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.IMorphoTemplate
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.MorphoImage

/**
 * What the finger cross-matching works with: the matcher, its threshold, the candidates of the earlier
 * captures and the capture data for analytics.
 */
class FingerMatchContext @Throws(java.io.IOException::class) constructor(
    val threshold: Long,
    val bioMatcherHandler: BioMatcherHandler,
    val fingerCaptureDataSource: CaptureConfigBuilder,
) {
    /**
     * Starts empty and holds the earlier captures' candidates that new captures are matched
     * against.
     */
    val candidates: MutableList<BiometricCandidate> = mutableListOf()

    /**
     * Detection uses the image's own biometric location, so that location must be set before this
     * call.
     */
    fun templateFor(image: MorphoImage): List<IMorphoTemplate> =
        bioMatcherHandler.detectBiometric(
            DetectBiometricsOptions(image.biometricLocation, BiometricModality.FRICTION_RIDGE),
            image,
        )
}
