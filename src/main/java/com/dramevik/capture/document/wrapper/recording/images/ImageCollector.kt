package com.dramevik.capture.document.wrapper.recording.images

import com.dramevik.capture.document.wrapper.recording.RecorderConfig
import morpho.urt.msc.models.RTImage

/**
 * Keeps the preview frames a video is made of.
 */
interface ImageCollector {
    fun getImages(): List<PreviewImage>

    fun configure(options: RecorderConfig)

    /**
     * May drop the frame. After finish() no frame is kept until reset().
     */
    fun addFrame(frame: RTImage)

    /** Forgets the frames kept so far and keeps the next ones. */
    fun reset()

    /** Keeps no more frames. */
    fun finish()

    /** Forgets the frames kept so far. */
    fun clear()
}
