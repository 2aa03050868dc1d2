/*
 * Logs document capture outcomes to AnalyticsRegistry, grouping retries into attempts. Each
 * logCapture call builds a CaptureEvent that either continues the previous group with the attempt
 * number increased, or starts a new group with a random UUID and number 1, then remembers that
 * event and its time. Remote capture events and send requests go straight to the registry, so all
 * are dropped while analytics are disabled.
 */
package com.dramevik.capture.document.analytics.capture;

import androidx.annotation.Keep;

import com.dramevik.capture.document.analytics.AnalyticsRegistry;
import com.dramevik.capture.document.analytics.event.CaptureEvent;
import com.dramevik.capture.document.analytics.event.Event;
import com.dramevik.capture.document.analytics.event.EventType;
import com.dramevik.capture.document.analytics.event.RemoteCaptureEvent;
import com.dramevik.capture.document.analytics.event.Result;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class CaptureLogger {
    /**
     * Created lazily by Companion.getInstance and then reused, so the last-event state is shared
     * by every caller.
     */
    private static CaptureLogger INSTANCE;
    public static final Companion Companion = new Companion();

    private CaptureEvent lastEvent;
    private Long lastEventTimestamp;
    /**
     * 30 minutes, i.e. 1,800,000 ms; isInTheTimeLimit uses strict less-than, so an event exactly
     * this old starts a new group.
     */
    private final long timeLimitBetweenCaptures = TimeUnit.MINUTES.toMillis(30);

    @Keep
    public static final class Companion {
        private Companion() {
        }

        @Keep
        public final CaptureLogger getInstance() {
            CaptureLogger captureLogger = CaptureLogger.INSTANCE;
            if (captureLogger != null) {
                return captureLogger;
            }
            CaptureLogger newLogger = new CaptureLogger();
            CaptureLogger.INSTANCE = newLogger;
            return newLogger;
        }
    }

    public static CaptureLogger getInstance() {
        return Companion.getInstance();
    }

    private final boolean isInTheTimeLimit(long timestamp) {
        return System.currentTimeMillis() - timestamp < this.timeLimitBetweenCaptures;
    }

    private final void logCaptureEvent(Object data) {
        AnalyticsRegistry.INSTANCE
                .logEvent(new Event(EventType.CAPTURE, data));
    }

    /**
     * Reuse requires a previous event that did not succeed, has the same mode as the new feedback,
     * and was logged within the time limit; e.g. a failure followed by a retry ten minutes later
     * in the same mode continues the group, while a capture after a success always starts fresh.
     */
    private final boolean shouldReuseAttemptId(CaptureStateFeedback captureStateFeedback) {
        CaptureEvent captureEvent = this.lastEvent;
        if (captureEvent != null && captureEvent.getStatus() != Result.SUCCESS &&
                Intrinsics.areEqual(this.lastEvent.getMode(), captureStateFeedback.getMode())) {
            Long timestamp = this.lastEventTimestamp;
            if (timestamp != null && isInTheTimeLimit(timestamp)) {
                return true;
            }
        }
        return false;
    }

    public final void logCapture(CaptureStateFeedback captureStateFeedback) {
        Intrinsics.checkNotNullParameter(captureStateFeedback, "captureStateFeedback");
        CaptureEvent captureEvent;
        if (shouldReuseAttemptId(captureStateFeedback)) {
            captureEvent = new CaptureEvent(
                    captureStateFeedback,
                    lastEvent.getAttemptGroupId(),
                    lastEvent.getAttemptNumber() + 1);
        } else {
            String uuid = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(uuid, "UUID.randomUUID().toString()");
            captureEvent = new CaptureEvent(captureStateFeedback, uuid, 1);
        }
        logCaptureEvent(captureEvent);
        // Updated after logging, even when the registry is disabled, so grouping continues across
        // a disable.
        lastEvent = captureEvent;
        lastEventTimestamp = System.currentTimeMillis();
    }

    public final void logRemoteCapture(RemoteCaptureEvent remoteCaptureEvent) {
        Intrinsics.checkNotNullParameter(remoteCaptureEvent, "event");
        AnalyticsRegistry.INSTANCE
                .logEvent(new Event(EventType.REMOTE_CAPTURE, remoteCaptureEvent));
    }

    public final void sendEvents() {
        AnalyticsRegistry.INSTANCE.sendEvents();
    }
}
