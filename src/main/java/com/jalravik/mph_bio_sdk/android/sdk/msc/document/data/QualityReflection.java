/*
 * Maps the engine's reflection codes to names through a static table, built when the class loads,
 * that keys each constant's code to its name.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.document.data;

import java.util.HashMap;
import java.util.Map;

/**
 * Whether the engine found a reflection on the document image.
 */
public enum QualityReflection {
    NONE(0),
    REFLECTION(1);

    private static final Map<Integer, String> int2enum = new HashMap<>();

    static {
        for (QualityReflection reflection : values()) {
            int2enum.put(reflection.mscValue, reflection.name());
        }
    }

    private final int mscValue;

    QualityReflection(int mscValue) {
        this.mscValue = mscValue;
    }

    /**
     * Returns the constant's name, not the constant, and null for a code not in the table, such as
     * 2.
     */
    public static String getEnum(int mscValue) {
        return int2enum.get(mscValue);
    }
}
