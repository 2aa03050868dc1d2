package com.dramevik.capture.document.wrapper;

import com.dramevik.capture.document.wrapper.callback.model.CallbackType;

import morpho.urt.msc.models.MSCCallback;

import zb.f_2;

/**
 * Base abstract class for all callbacks.
 */
public abstract class BaseCallback implements MSCCallback {
    private final CallbackType type;

    public BaseCallback(CallbackType type) {
        f_2.i(type, "type");
        this.type = type;
    }

    public final CallbackType getType() {
        return this.type;
    }
}
