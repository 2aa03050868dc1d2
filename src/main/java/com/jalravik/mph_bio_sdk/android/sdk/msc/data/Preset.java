/*
 * Capture presets, each carrying the integer MSC expects, plus a static lookup from that integer
 * back to the constant's name.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

import java.util.HashMap;
import java.util.Map;

public enum Preset {
    MSC_PRESET_AUTHENT(65539),
    MSC_PRESET_B600(65543),
    MSC_PRESET_CODE(65537),
    MSC_PRESET_CUSTOM(65542),
    MSC_PRESET_ENROLL(65541),
    MSC_PRESET_TRACK(65538);

    private final int mscValue;

    Preset(int value) {
        mscValue = value;
    }

    public int getMscValue() {
        return mscValue;
    }


    /**
     * Filled once by the static block below, which needs this field declared first; each value is
     * distinct, so no entry overwrites another.
     */
    private static final Map<Integer, String> int2enum = new HashMap<Integer, String>();

    static {
        for (Preset type : Preset.values()) {
            int2enum.put(type.getMscValue(), type.name());
        }
    }

    /**
     * Returns a name, not a constant, and returns null for any integer that belongs to no preset.
     */
    public static String getEnum(int type) {
        return int2enum.get(type);
    }
}
