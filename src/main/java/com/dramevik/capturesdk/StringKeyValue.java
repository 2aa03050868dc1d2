/*
 * Capture parameter with a String value. The value is checked for null only after the superclass
 * has stored it.
 */
package com.dramevik.capturesdk;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StringKeyValue extends KeyValue {
    public StringKeyValue(int key, String value) {
        super(key, value, (DefaultConstructorMarker) null);
        Intrinsics.checkNotNullParameter(value, "value");
    }
}
