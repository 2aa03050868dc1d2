package com.dramevik.capture.document.wrapper.recording.images

import com.dramevik.capture.document.wrapper.DocumentCaptureListener2.DocumentCaptureConverters
import com.dramevik.capture.document.wrapper.recording.RecorderConfig
import morpho.urt.msc.models.RTImage
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Keeps the preview frames as JPEG files in [directory], at most the options' frame rate of them a second.
 */
class FileImageCollector(private val directory: File, private var options: RecorderConfig) : ImageCollector {

    private val images = mutableListOf<PreviewImage>()
    private var collecting = true
    private var lastFrameTime = 0L

    @Synchronized
    override fun getImages(): List<PreviewImage> = images.toList()

    @Synchronized
    override fun configure(options: RecorderConfig) {
        this.options = options
    }

    @Synchronized
    override fun addFrame(frame: RTImage) {
        val now = System.currentTimeMillis()
        if (!collecting || now - lastFrameTime < TimeUnit.SECONDS.toMillis(1) / options.frameRate) {
            return
        }
        lastFrameTime = now
        val file = File(directory, "frame_${images.size}_$now.jpg")
        file.writeBytes(DocumentCaptureConverters.rawToJpeg(frame, options.compressionRate, 0))
        images += PreviewImage(file, now, frame.width, frame.height)
    }

    @Synchronized
    override fun reset() {
        clear()
        collecting = true
    }

    @Synchronized
    override fun finish() {
        collecting = false
    }

    @Synchronized
    override fun clear() {
        images.forEach { it.file.delete() }
        images.clear()
        lastFrameTime = 0L
    }
}
