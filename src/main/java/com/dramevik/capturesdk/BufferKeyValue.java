package com.dramevik.capturesdk;

import morpho.urt.msc.models.RTBuffer;
import ob.DefaultConstructorMarker;
import zb.Intrinsics;

public final class BufferKeyValue extends KeyValue {
    public BufferKeyValue(int key, RTBuffer value) {
        super(key, value, (DefaultConstructorMarker) null);
        Intrinsics.i(value, "value");
    }
}
