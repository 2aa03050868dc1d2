package com.jalravik.mph_bio_sdk.android.sdk.msc.document.data;

import java.util.HashMap;
import java.util.Map;

/**
 * Feedback given to the user while a document is captured; the engine reports it by code.
 */
public enum DocCaptureInfo {
    BLUR(1),
    BADFRAMING(2),
    STARTSTILL(3),
    ENDSTILL(4),
    SHAKING(5),
    HOLD_STRAIGHT(6),
    REFLECTION(7),
    MOVEMENT(8),
    TOO_FAR(9),
    TOO_CLOSE(10),
    OK(11),
    DOCUMENT_NOT_DETECTED(-1);

    /**
     * Codes are unique, so each code maps to exactly one name.
     */
    private static final Map<Integer, String> int2enum = new HashMap<>();

    static {
        for (DocCaptureInfo info : values()) {
            int2enum.put(info.mscValue, info.name());
        }
    }

    private final int mscValue;

    DocCaptureInfo(int mscValue) {
        this.mscValue = mscValue;
    }

    /**
     * Returns the name of the constant, not the constant itself; a code with no constant, such as
     * 0 or 12, gives null.
     */
    public static String getEnum(int mscValue) {
        return int2enum.get(mscValue);
    }
}
