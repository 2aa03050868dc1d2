package com.dramevik.capture.document.wrapper

import com.dramevik.capture.document.wrapper.recording.UploadResult

/**
 * Runs the aggregator's video recorder, if one is set; does nothing otherwise.
 */
internal suspend fun CallbackAggregator.startGeneratingVideo() {
    // The safe call skips start when getUploadSession returns null.
    val uploadResult: UploadResult? = CallbackAggregator.getUploadSession(this)?.start()

}
