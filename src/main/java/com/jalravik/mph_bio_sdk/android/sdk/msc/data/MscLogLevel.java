package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

import java.util.HashMap;
import java.util.Map;

/**
 * 0 DEBUG   The maximum log level. Used primarily during development
 * 1 INFO    All messages for information
 * 2 WARNING Log messages for potential errors.
 * 3 ERROR   Only errors and warnings
 * -1 DISABLE Disables any logging for MSC
 */
public enum MscLogLevel {
    DEBUG(0),
    INFO(1),
    WARNING(2),
    ERROR(3),
    DISABLE(-1);

    private final int level;

    MscLogLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Maps each level number to its constant name. getEnum returns the name string, not the enum,
     * and null for unknown numbers: getEnum(-1) gives "DISABLE", getEnum(7) gives null.
     */
    private static final Map<Integer, String> int2enum = new HashMap<Integer, String>();

    static {
        for (MscLogLevel type : MscLogLevel.values()) {
            int2enum.put(type.getLevel(), type.name());
        }
    }

    public static String getEnum(int type) {
        return int2enum.get(type);
    }
}
