/*
 * Pairs the detected document region with the four corners of its position in the preview.
 */
package com.dramevik.capture.document.api.model

data class TrackingData(val region: DocumentRegion, val position: Position)
