/*
 * Gives each MSC callback a CallbackType that is fixed at construction. MscCallbackRouter reads
 * that type to pick the code the callback is registered under.
 */
package com.dramevik.capture.document.wrapper;

import com.dramevik.capture.document.wrapper.callback.model.CallbackType;

import morpho.urt.msc.models.MSCCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base abstract class for all callbacks.
 */
public abstract class BaseCallback implements MSCCallback {
    private final CallbackType type;

    public BaseCallback(CallbackType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
    }

    public final CallbackType getType() {
        return this.type;
    }
}
