package com.dramevik.capture.document.api.model

/**
 * The four corners of the document in the preview.
 */
data class Position(val topLeft: Point, val topRight: Point, val bottomRight: Point, val bottomLeft: Point)
