/*
 * Holds an event id fixed at construction, which triggerEvent sends to the engine. It also holds a
 * Kotlin notNull delegate and property reference for an int result; the delegate throws if the
 * result is read before it is set.
 */
package com.dramevik.capturesdk;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class ResultHolder {
    public static final KProperty[] resultProperties = {Reflection.property1(new PropertyReference1Impl(ResultHolder.class, "result", "getResult()I", 0))};
    public final int initialResult;
    public final ReadWriteProperty resultDelegate = Delegates.INSTANCE.notNull();

    public ResultHolder(int i) {
        this.initialResult = i;
    }
}
