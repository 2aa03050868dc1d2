/*
 * Process-wide switch and holder for the single EventLogger that receives analytics events.
 * Installing a logger turns the registry on and triggers an immediate send; while on, logEvent
 * stores events and sendEvents sends them, both with no-op success and failure callbacks. Once
 * disabled, every call does nothing until a new logger is installed.
 */
package com.dramevik.capture.document.analytics;

import com.dramevik.capture.document.analytics.event.Event;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsRegistry {
    public static final AnalyticsRegistry INSTANCE = new AnalyticsRegistry();
    private static EventLogger logger;
    /**
     * Set true only inside setLogger, right after logger is assigned, so while enabled the logger
     * is non-null.
     */
    private static boolean enabled;

    private AnalyticsRegistry() {
    }

    public final void setLogger(EventLogger logger) {
        Intrinsics.checkNotNullParameter(logger, "logger");
        // A second logger is ignored while enabled; after disable() a new one replaces the old.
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
                Intrinsics.throwUninitializedPropertyAccessException("logger");
                throw null;
            }
            eventLogger.send(EmptySuccessAction.INSTANCE, LogFailureAction.INSTANCE);
        }
    }

    public final void logEvent(Event event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (enabled) {
            // String forms are computed but not used.
            Objects.toString(event.getEventType());
            Objects.toString(event.getData());
            EventLogger eventLogger = logger;
            if (eventLogger != null) {
                eventLogger.saveEvent(event.getEventType().getEventName(), event.getData());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("logger");
                throw null;
            }
        }
    }

    public final void disable() {
        enabled = false;
    }
}
