/*
 * Adapts a Kotlin no-argument function to AsyncAction, so call() runs the stored function and
 * returns whatever it returns.
 */
package com.jalravik.mph_bio_sdk.android.sdk.content_provider.async;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class AsyncActionsActionClosure implements AsyncAction<Object> {

    @NotNull
    public final Function0<?> body;

    @Override
    public Object call() {
        return body.invoke();
    }

    public AsyncActionsActionClosure(@NotNull Function0<?> body) {
        this.body = body;
    }
}
