/*
 * Torch states carrying the integers MSC uses, with OFF mapped to 3 and ON to 2, and a reverse
 * lookup to names.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

import java.util.HashMap;
import java.util.Map;

public enum Torch {
    OFF(3),
    ON(2);

    private final int mscValue;

    Torch(int value) {
        this.mscValue = value;
    }

    public int getMscValue() {
        return this.mscValue;
    }

    /**
     * Filled by the static block, which needs this field declared first; getEnum(2) returns "ON",
     * and getEnum(0) returns null.
     */
    private static final Map<Integer, String> int2enum = new HashMap<Integer, String>();

    static {
        for (Torch type : Torch.values()) {
            int2enum.put(type.getMscValue(), type.name());
        }
    }

    public static String getEnum(int type) {
        return int2enum.get(type);
    }
}
