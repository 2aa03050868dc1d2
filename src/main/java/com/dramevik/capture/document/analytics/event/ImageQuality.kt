/*
 * Holds one image side's quality readings: a reflection flag, three integer scores and the side
 * label.
 */
package com.dramevik.capture.document.analytics.event

data class ImageQuality(val reflection: Boolean, val lighting: Int, val integrity: Int, val sharpness: Int, val side: String)
