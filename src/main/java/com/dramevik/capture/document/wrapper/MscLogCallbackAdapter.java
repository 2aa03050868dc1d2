/*
 * Adapts the MSC engine's log callback to a Kotlin two-argument function, passing each level and
 * message straight to logAction.
 */
package com.dramevik.capture.document.wrapper;

import morpho.urt.msc.models.MSCLogCallback;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

final class MscLogCallbackAdapter implements MSCLogCallback {
    private final Function2 logAction;

    public MscLogCallbackAdapter(Function2 logAction) {
        this.logAction = logAction;
    }

    @Override
    public final void LogCallback(int level, String logMein) {
        Intrinsics.checkNotNullExpressionValue(this.logAction.invoke(level, logMein), "invoke(...)");
    }
}
