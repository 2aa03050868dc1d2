package com.dramevik.capture.document.analytics.event

/**
 * The capture engine the events come from.
 */
enum class Provider {
    /**
     * The single value: every event is reported as coming from MSC.
     */
    MSC
}
