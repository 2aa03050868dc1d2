/*
 * Records original and compressed sizes, the duration, and the CompressionMethod applied.
 */
package com.dramevik.smartsdk.analytics.event

data class Compression(
    val size: Long,
    val compressedSize: Long,
    val duration: Long,
    val method: CompressionMethod
)
