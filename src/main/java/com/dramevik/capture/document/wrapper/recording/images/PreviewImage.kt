package com.dramevik.capture.document.wrapper.recording.images

import java.io.File

/**
 * A preview frame kept for the video, as a JPEG file.
 */
data class PreviewImage(val file: File, val timestamp: Long, val width: Int, val height: Int)
