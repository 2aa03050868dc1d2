/*
 * Wraps a Kotlin action as an MSCCallback, so each Callback() call from the engine runs that
 * action.
 */
package com.dramevik.capturesdk;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import morpho.urt.msc.models.MSCCallback;

public final class CallbackAdapter implements MSCCallback {
    public final Function0<Unit> action;

    public CallbackAdapter(Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public final void Callback() {
        // Throws if the action returns null rather than Unit.
        Intrinsics.checkNotNullExpressionValue(action.invoke(), "invoke(...)");
    }
}
