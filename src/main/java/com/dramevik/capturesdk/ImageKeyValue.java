package com.dramevik.capturesdk;

import morpho.urt.msc.models.RTImage;
import ob.DefaultConstructorMarker;
import zb.Intrinsics;

public final class ImageKeyValue extends KeyValue {
    public ImageKeyValue(int key, RTImage value) {
        super(key, value, (DefaultConstructorMarker) null);
        Intrinsics.i(value, "value");
    }
}
