/*
 * Shared zero-argument success callback that does nothing and returns Unit, passed by
 * AnalyticsRegistry to every send.
 */
package com.dramevik.capture.document.analytics;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class EmptySuccessAction extends Lambda<Unit> implements Function0<Unit> {
    public static final EmptySuccessAction INSTANCE = new EmptySuccessAction();

    public EmptySuccessAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
