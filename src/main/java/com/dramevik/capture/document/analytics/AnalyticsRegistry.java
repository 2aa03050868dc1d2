package com.dramevik.capture.document.analytics;

import com.dramevik.capture.document.analytics.event.Event;

import java.util.Objects;

import zb.f_2;

public final class AnalyticsRegistry {
    public static final AnalyticsRegistry INSTANCE = new AnalyticsRegistry();
    private static EventLogger logger;
    private static boolean enabled;

    private AnalyticsRegistry() {
    }

    public final void setLogger(EventLogger logger) {
        f_2.i(logger, "logger");
        if (!enabled) {
            AnalyticsRegistry.logger = logger;
            enabled = true;
            AnalyticsRegistry.logger.send(EmptySuccessAction.INSTANCE, LogFailureAction.INSTANCE);
        }
    }

    public final void sendEvents() {
        if (enabled) {
            EventLogger eventLogger = logger;
            if (eventLogger == null) {
                f_2.z("logger");
                throw null;
            }
            eventLogger.send(EmptySuccessAction.INSTANCE, LogFailureAction.INSTANCE);
        }
    }

    public final void logEvent(Event event) {
        f_2.i(event, "event");
        if (enabled) {
            // String forms are computed but not used.
            Objects.toString(event.getEventType());
            Objects.toString(event.getData());
            EventLogger eventLogger = logger;
            if (eventLogger != null) {
                eventLogger.saveEvent(event.getEventType().getEventName(), event.getData());
            } else {
                f_2.z("logger");
                throw null;
            }
        }
    }

    public final void disable() {
        enabled = false;
    }
}
