/*
 * Lists the analytics event kinds, each carrying the name string it is sent under.
 */
package com.dramevik.capture.document.analytics.event

enum class EventType(val eventName: String) {
    CAPTURE("CAPTURE"),
    REMOTE_CAPTURE("REMOTE_CAPTURE")
}
