/*
 * Frames are handed off in two steps: drawFrame locks a hardware canvas and renders the bitmap
 * onto it, and submitFrame then posts that canvas to the codec.
 */
package com.dramevik.capture.document.wrapper.recording.surface

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.Surface

/**
 * The input surface of a video codec, drawn on through a canvas.
 */
class CodecInputSurface(private val surface: Surface, private val renderer: FrameRenderer) : InputSurface {

    private var canvas: Canvas? = null

    override fun prepare() {
        check(surface.isValid) { "The codec's input surface is not valid" }
    }

    override fun drawFrame(bitmap: Bitmap, presentationTimeNanos: Long) {
        val frameCanvas = surface.lockHardwareCanvas()
        renderer.draw(frameCanvas, bitmap)
        canvas = frameCanvas
    }

    override fun submitFrame() {
        // With no drawn frame there is nothing to post; clearing the field keeps the same canvas
        // from being posted twice.
        canvas?.let { surface.unlockCanvasAndPost(it) }
        canvas = null
    }

    override fun release() {
        surface.release()
    }
}
