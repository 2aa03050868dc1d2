/*
 * Two-operation contract AnalyticsRegistry uses: saveEvent for each logged event, send with
 * success and failure callbacks.
 */
package com.dramevik.capture.document.analytics;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface EventLogger {
    void saveEvent(String eventName, Object data);

    void send(Function0<Unit> successListener, Function1<? super Throwable, Unit> failureListener);
}
