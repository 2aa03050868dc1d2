/*
 * Base for capture parameters that pair an integer key with a value held as Object. Each subclass
 * fixes the value's type through its constructor.
 */
package com.dramevik.capturesdk;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class KeyValue implements CaptureParameters.CaptureParameter {
    public final int key;
    public final Object value;

    public KeyValue(int key, Object value) {
        this.key = key;
        this.value = value;
    }

    /**
     * The marker argument is ignored, and subclasses pass null; this constructor simply delegates.
     */
    public KeyValue(int key, Object value, DefaultConstructorMarker defaultConstructorMarker) {
        this(key, value);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("key: ");
        builder.append(this.key);
        builder.append(" value: ");
        builder.append(this.value);
        return builder.toString();
    }
}
