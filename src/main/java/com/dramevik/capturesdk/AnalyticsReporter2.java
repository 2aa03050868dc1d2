/*
 * Contract for recording named analytics events and later sending them, with success and failure
 * callbacks.
 */
package com.dramevik.capturesdk;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public interface AnalyticsReporter2 {
    void log(String eventName, Object data);

    void sendReports(Function0<Unit> successListener, Function1<? super Throwable, Unit> failureListener);
}
