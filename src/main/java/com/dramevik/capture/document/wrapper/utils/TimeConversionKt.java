/*
 * Converts a count of seconds to milliseconds.
 */
package com.dramevik.capture.document.wrapper.utils;

public final class TimeConversionKt {
    public static final long MILLIS_IN_SECOND = 1000;

    public static final long toMillis(int i) {
        // Widening to long before the multiply keeps large inputs from overflowing int; 3 gives
        // 3000.
        return ((long) i) * MILLIS_IN_SECOND;
    }
}
