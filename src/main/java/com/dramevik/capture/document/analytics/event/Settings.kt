/*
 * Groups capture and video configuration values. Each one defaults to zero or empty text, so
 * Settings() builds a blank record.
 */
package com.dramevik.capture.document.analytics.event

data class Settings(
        val timeoutPageCapture: Int = 0,
        val imageCompressionRate: Float = 0.0f,
        val imageFormat: String = "",
        val videoResolution: String = "",
        val videoBitsPerSecond: Int = 0,
        val videoFps: Int = 0
)
