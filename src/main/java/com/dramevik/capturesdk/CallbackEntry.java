package com.dramevik.capturesdk;

import bb.Unit;
import nb.Function0;
import zb.Intrinsics;

public final class CallbackEntry {
    public final Function0<Unit> callback;
    public final int requestCode;

    public CallbackEntry(int requestCode, Function0<Unit> callback) {
        Intrinsics.i(callback, "callback");
        this.requestCode = requestCode;
        this.callback = callback;
    }
}
