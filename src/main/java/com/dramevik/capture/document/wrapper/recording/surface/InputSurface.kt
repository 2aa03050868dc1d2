package com.dramevik.capture.document.wrapper.recording.surface

import android.graphics.Bitmap

/**
 * The surface the video encoder takes its frames from.
 */
interface InputSurface {
    /**
     * Called before the first frame. Each frame then goes through drawFrame and submitFrame, and
     * release comes last.
     */
    fun prepare()

    fun drawFrame(bitmap: Bitmap, presentationTimeNanos: Long)

    fun submitFrame()

    fun release()
}
