/*
 * Document level as the engine reports it by number; getEnum turns such a number into a constant's
 * name.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.document.data;

import java.util.HashMap;
import java.util.Map;

/**
 * Level of the captured document, as the engine reports it.
 */
public enum DocLevel {
    LOW(1),
    MEDIUM(2),
    HIGH(3),
    VERY_LOW(4);

    /**
     * Filled by the static block below after all constants exist, since enum constants are set up
     * before the other statics. getEnum(4) gives "VERY_LOW", and an unknown number gives null.
     */
    private static final Map<Integer, String> int2enum = new HashMap<>();

    static {
        for (DocLevel level : values()) {
            int2enum.put(level.mscValue, level.name());
        }
    }

    private final int mscValue;

    DocLevel(int mscValue) {
        this.mscValue = mscValue;
    }

    public int getMscValue() {
        return mscValue;
    }

    public static String getEnum(int mscValue) {
        return int2enum.get(mscValue);
    }
}
