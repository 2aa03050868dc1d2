package com.dramevik.capturesdk;

import ob.DefaultConstructorMarker;
import zb.Intrinsics;

public final class StringKeyValue extends KeyValue {
    public StringKeyValue(int key, String value) {
        super(key, value, (DefaultConstructorMarker) null);
        Intrinsics.i(value, "value");
    }
}
