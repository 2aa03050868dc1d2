/*
 * Does-nothing function and TimeoutCounter's default callback, so a timer finishing before
 * setTimeoutCallback has no effect.
 */
package com.dramevik.capture.document.wrapper;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class NoOpCallback extends Lambda implements Function0 {
    public static final NoOpCallback instance = new NoOpCallback();

    @Override
    public Object invoke() {

        return Unit.INSTANCE;
    }

    public NoOpCallback() {
        super(0);
    }
}
