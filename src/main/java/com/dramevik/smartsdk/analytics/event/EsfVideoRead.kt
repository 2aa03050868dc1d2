/*
 * Immutable value bundling a capture's coded mode, timestamp, quality, orientation and per-frame
 * info.
 */
package com.dramevik.smartsdk.analytics.event

import com.jalravik.mph_bio_sdk.android.sdk.msc.document.EsfFrameInfo

/**
 * As a data class, equality compares all five fields, including the whole frame map.
 */
data class EsfVideoRead(
        val captureCodedMode: Int,
        val captureTimestamp: Long,
        val qualityInformation: QualityInformation,
        val captureDocumentOrientation: DocumentOrientation,
        val framesInfo: Map<Long, EsfFrameInfo>
)
