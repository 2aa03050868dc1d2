package com.jalravik.mph_bio_sdk.android.sdk.msc.document.data;

import java.util.HashMap;
import java.util.Map;

/**
 * How the engine decided to shoot the document image: nominal, on timeout or forced.
 */
public enum CodedMode {
    NOMINAL(1),
    TIMEOUT(2),
    FORCE(3);

    /**
     * Maps engine values to constant names and is filled once, when the class loads.
     */
    private static final Map<Integer, String> int2enum = new HashMap<>();

    static {
        for (CodedMode mode : values()) {
            int2enum.put(mode.mscValue, mode.name());
        }
    }

    private final int mscValue;

    CodedMode(int mscValue) {
        this.mscValue = mscValue;
    }

    public int getMscValue() {
        return mscValue;
    }

    public static String getEnum(int mscValue) {
        // An unknown value gives null rather than throwing, and 2 gives "TIMEOUT".
        return int2enum.get(mscValue);
    }
}
