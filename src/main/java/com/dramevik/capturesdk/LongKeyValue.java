/*
 * Capture parameter with a long value, boxed to Long so it fits KeyValue's Object field.
 */
package com.dramevik.capturesdk;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LongKeyValue extends KeyValue {
    public LongKeyValue(int key, long value) {
        super(key, Long.valueOf(value), (DefaultConstructorMarker) null);
    }
}
