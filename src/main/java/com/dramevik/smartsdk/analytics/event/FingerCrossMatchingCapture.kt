/*
 * Holds one finger cross-matching capture as an immutable value. Unlike the failure record, it has
 * no capture error, defaults status to SUCCESS, and adds a cross-matching threshold and score.
 */
package com.dramevik.smartsdk.analytics.event

import com.dramevik.smartsdk.analytics.EventType
import com.dramevik.smartsdk.analytics.Result
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BioCaptureMode

/**
 * Equality and copy span every field, so two events with different scores or dat file lists are
 * unequal.
 */
data class FingerCrossMatchingCapture (
    val mode: BioCaptureMode,
    val imageCount: Int,
    val status: Result = Result.SUCCESS,
    val duration: Long,
    val segmentationQuality: Map<String, Int>,
    val type: EventType = EventType.CAPTURE,
    val livenessInfo: Map<String, Any>,
    val attemptGroupUuid: String ,
    val attemptNumber: Int,
    val datFiles: List<String> ,
    val crossmatchingThreshold: Long,
    val maxNumberOfCaptures: Int,
    val crossmatchingScores: Long,
)
