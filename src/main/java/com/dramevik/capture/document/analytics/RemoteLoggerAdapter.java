/*
 * Bridges EventLogger to RemoteLogger so AnalyticsRegistry depends only on the interface;
 * AnalyticsSettings wraps each newly created RemoteLogger in one. Both methods reject null
 * arguments, then pass them through unchanged.
 */
package com.dramevik.capture.document.analytics;

import kotlin.Unit;

import com.dramevik.logging.RemoteLogger;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteLoggerAdapter implements EventLogger {
    private final RemoteLogger remoteLogger;

    public RemoteLoggerAdapter(RemoteLogger remoteLogger) {
        Intrinsics.checkNotNullParameter(remoteLogger, "remoteLogger");
        this.remoteLogger = remoteLogger;
    }

    @Override // com.dramevik.capture.document.analytics.EventLogger
    public void saveEvent(String eventName, Object data) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        // Null event data is rejected here, so an Event whose data is null throws rather than
        // reaching the remote logger.
        Intrinsics.checkNotNullParameter(data, "data");
        this.remoteLogger.saveEvent(eventName, data);
    }

    @Override // com.dramevik.capture.document.analytics.EventLogger
    public void send(Function0<Unit> successListener, Function1<? super Throwable, Unit> failureListener) {
        Intrinsics.checkNotNullParameter(successListener, "successListener");
        Intrinsics.checkNotNullParameter(failureListener, "failureListener");
        // The callbacks are forwarded as given; when they run depends on RemoteLogger.
        this.remoteLogger.send(successListener, failureListener);
    }
}
