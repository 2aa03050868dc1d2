/*
 * Carries one identification outcome as a data class: the candidate list, the status, the
 * duration, the modality and the data file names, all five compared for equality.
 */
package com.dramevik.smartsdk.analytics.event

import com.dramevik.smartsdk.analytics.Result
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.results.IIdentificationCandidate
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality

data class Identification(
        val candidates: List<IIdentificationCandidate>,
        val status: Result,
        val duration: Long,
        val modality: BiometricModality,
        val datFiles: List<String>
)
