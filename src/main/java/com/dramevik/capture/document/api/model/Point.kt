/*
 * A point in the preview, given by float x and y coordinates.
 */
package com.dramevik.capture.document.api.model

data class Point(val x: Float, val y: Float)
