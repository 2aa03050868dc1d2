/*
 * Fills the canvas with black, then stretches the whole bitmap to the width and height given at
 * construction, with bitmap filtering; the aspect ratio is not kept.
 */
package com.dramevik.capture.document.wrapper.recording.surface

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect

/**
 * Draws a frame scaled to the video's size.
 */
class FrameRenderer(private val width: Int, private val height: Int) {

    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)

    fun draw(canvas: Canvas, bitmap: Bitmap) {
        canvas.drawColor(Color.BLACK)
        canvas.drawBitmap(bitmap, null, Rect(0, 0, width, height), paint)
    }
}
