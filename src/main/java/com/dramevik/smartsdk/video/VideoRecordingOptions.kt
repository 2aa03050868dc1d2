package com.dramevik.smartsdk.video

/**
 * Options for video recording; a default instance leaves recording off.
 */
data class VideoRecordingOptions(
        /**
         * allow video recording
         * false by default
         */
        val recordingEnable: Boolean = false

) {

}
