/*
 * Pairs an event type with its payload, typed as Any so that any event class can be carried.
 */
package com.dramevik.capture.document.analytics.event

data class Event(val eventType: EventType, val data: Any)
