/*
 * Capture parameter that pairs an integer key with an RTBuffer value.
 */
package com.dramevik.capturesdk;

import morpho.urt.msc.models.RTBuffer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BufferKeyValue extends KeyValue {
    public BufferKeyValue(int key, RTBuffer value) {
        super(key, value, (DefaultConstructorMarker) null);
        // This null check runs only after the superclass has stored the value, so a null argument
        // throws once KeyValue is already built.
        Intrinsics.checkNotNullParameter(value, "value");
    }
}
