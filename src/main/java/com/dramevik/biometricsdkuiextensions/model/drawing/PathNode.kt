/*
 * Pairs a Path with the Paint that styles it as one value.
 */
package com.dramevik.biometricsdkuiextensions.model.drawing

import android.graphics.Paint
import android.graphics.Path

data class PathNode(
    val path: Path,
    val style: Paint
)
