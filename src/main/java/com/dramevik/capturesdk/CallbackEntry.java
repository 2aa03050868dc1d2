/*
 * Immutable pairing of an integer request code with a no-argument callback. The callback must be
 * non-null, while any int is accepted as the code.
 */
package com.dramevik.capturesdk;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackEntry {
    public final Function0<Unit> callback;
    public final int requestCode;

    public CallbackEntry(int requestCode, Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.requestCode = requestCode;
        this.callback = callback;
    }
}
