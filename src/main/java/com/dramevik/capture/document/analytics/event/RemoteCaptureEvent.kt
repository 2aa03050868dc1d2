/*
 * Records one remote capture run as an immutable value: its outcome, timings, retry count,
 * settings, per-image quality and an optional error. Every property has a default, so callers can
 * name only what they know. The defaults assume failure: status starts as FAILURE and captureTries
 * as one.
 */
package com.dramevik.capture.document.analytics.event

/**
 * The lists default to mutable lists, but the properties are typed List, so readers get a
 * read-only view.
 */
data class RemoteCaptureEvent(
        val type: EventType = EventType.REMOTE_CAPTURE,
        val status: Result = Result.FAILURE,
        val sides: List<String> = mutableListOf(),
        val videoSize: Int = 0,
        val videoEnabled: Boolean = false,
        val mode: String = "",
        val settings: Settings = Settings(),
        val timeoutRemoteFlow: Int = 0,
        val flipDocumentTime: Int = 0,
        val captureTries: Int = 1,
        val uploadDuration: Int = 0,
        val flowDuration: Int = 0,
        val captureDuration: Int = 0,
        val imagesQuality: List<ImageQuality> = mutableListOf(),
        val error: Error? = null
){
        /**
         * Lists all fifteen properties in declaration order. A new property must also be added
         * here, or it will not appear in the printed form.
         */
        override fun toString(): String {
                return "RemoteCaptureEvent(type=$type, status=$status, sides=$sides, videoSize=$videoSize, videoEnabled=$videoEnabled, mode=$mode, settings=$settings, timeoutRemoteFlow=$timeoutRemoteFlow, flipDocumentTime=$flipDocumentTime, captureTries=$captureTries, uploadDuration=$uploadDuration, flowDuration=$flowDuration, captureDuration=$captureDuration, imagesQuality=$imagesQuality, error=$error)"
        }
}
