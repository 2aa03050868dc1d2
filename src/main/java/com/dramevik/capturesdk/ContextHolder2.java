/*
 * Holds one Android Context, rejecting null at construction, and exposes it as a final public
 * field.
 */
package com.dramevik.capturesdk;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class ContextHolder2 {
    public final Context context;
    public ContextHolder2(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

}
