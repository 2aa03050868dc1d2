/*
 * Shared failure callback that AnalyticsRegistry passes to every send; it requires a non-null
 * error and returns Unit without rethrowing, so a send failure does not propagate through it.
 */
package com.dramevik.capture.document.analytics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

final class LogFailureAction extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final LogFailureAction INSTANCE = new LogFailureAction();

    public LogFailureAction() {
        super(1);
    }

    @Override
    public Unit invoke(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "it");
        error.toString();
        return Unit.INSTANCE;
    }
}
