/*
 * Holds a primary and a secondary integer score with a long timestamp.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.document

data class EsfFrameInfo(
    val primaryScore: Int,
    val secondaryScore: Int,
    val timestamp: Long
)
