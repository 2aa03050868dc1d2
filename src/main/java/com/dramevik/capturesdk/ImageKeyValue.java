/*
 * Capture parameter that pairs an integer key with an RTImage value.
 */
package com.dramevik.capturesdk;

import morpho.urt.msc.models.RTImage;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ImageKeyValue extends KeyValue {
    public ImageKeyValue(int key, RTImage value) {
        super(key, value, (DefaultConstructorMarker) null);
        // The null check follows the super call, so the value is already stored when a null value
        // triggers the exception.
        Intrinsics.checkNotNullParameter(value, "value");
    }
}
