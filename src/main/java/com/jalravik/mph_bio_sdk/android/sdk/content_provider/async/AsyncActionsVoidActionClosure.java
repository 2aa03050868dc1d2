/*
 * Adapts a Kotlin no-argument function to AsyncAction<Void>: call() runs it for its side effects,
 * discards its return value and always returns null.
 */
package com.jalravik.mph_bio_sdk.android.sdk.content_provider.async;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AsyncActionsVoidActionClosure implements AsyncAction<Void> {

    @NotNull
    public final Function0<?> body;

    @Override
    @Nullable
    public Void call() {
        this.body.invoke();
        return null;
    }

    public AsyncActionsVoidActionClosure(@NotNull Function0<?> body) {
        this.body = body;
    }
}
