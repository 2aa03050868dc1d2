package com.dramevik.capturesdk;

import com.dramevik.smartsdk.analytics.EventType;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pair of [EventType] and data used on [LoggingManager.send]
 *
 * @property eventType
 * @property data
 */
public final class AnalyticsEvent {

    /**
     * Event type to log
     */
    public final EventType eventType;

    /**
     * Data to log together with eventType
     */
    public final Object data;

    /**
     * Construct a new AnalyticsEvent object
     *
     * @param eventType Event type to log
     * @param data      Data to log together with eventType
     */
    public AnalyticsEvent(EventType eventType, Object data) {
        // Both arguments must be non-null, so the null branches in hashCode never apply to objects
        // built through this constructor.
        Intrinsics.checkNotNullParameter(eventType, "eventType");
        Intrinsics.checkNotNullParameter(data, "data");
        this.eventType = eventType;
        this.data = data;
    }

    @Override
    public boolean equals(Object other) {
        // Two events are equal when both the event type and the data are equal, matching the
        // fields combined in hashCode.
        if (this != other) {
            if (other instanceof AnalyticsEvent) {
                AnalyticsEvent event = (AnalyticsEvent) other;
                if (Intrinsics.areEqual(this.eventType, event.eventType) && Intrinsics.areEqual(this.data, event.data)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The type hash is multiplied by 31 before adding the data hash: type hash 2 and data hash
        // 5 give 2 * 31 + 5 = 67.
        int hashCode = (this.eventType != null ? this.eventType.hashCode() : 0) * 31;
        Object obj = this.data;
        return hashCode + (obj != null ? obj.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Event(eventType=" + this.eventType + ", data=" + this.data + ")";
    }
}
