/*
 * Implements AnalyticsReporter2 by forwarding to a RemoteLogger: log stores each event through
 * saveEvent, and sendReports hands both callbacks to send.
 */
package com.dramevik.capturesdk;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.dramevik.logging.RemoteLogger;

public final class RemoteAnalyticsReporter implements AnalyticsReporter2 {
    public final RemoteLogger remoteLogger;

    public RemoteAnalyticsReporter(RemoteLogger remoteLogger) {
        Intrinsics.checkNotNullParameter(remoteLogger, "remoteLogger");
        this.remoteLogger = remoteLogger;
    }

    @Override
    public void log(String eventName, Object data) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        // Null data is rejected here, so every stored event carries a payload.
        Intrinsics.checkNotNullParameter(data, "data");
        this.remoteLogger.saveEvent(eventName, data);
    }

    @Override
    public void sendReports(Function0<Unit> successListener, Function1<? super Throwable, Unit> failureListener) {
        Intrinsics.checkNotNullParameter(successListener, "successListener");
        Intrinsics.checkNotNullParameter(failureListener, "failureListener");
        // Both listeners are checked first, so a null one fails before the logger starts sending.
        this.remoteLogger.send(successListener, failureListener);
    }
}
