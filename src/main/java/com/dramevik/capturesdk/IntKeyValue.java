/*
 * Integer key-value entry; the value is boxed before it goes to the KeyValue constructor.
 */
package com.dramevik.capturesdk;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IntKeyValue extends KeyValue {
    public IntKeyValue(int key, int value) {
        super(key, Integer.valueOf(value), (DefaultConstructorMarker) null);
    }
}
