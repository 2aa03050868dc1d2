/*
 * Gives the current wall-clock time as milliseconds since the Unix epoch, formatted as a decimal
 * string.
 */
package com.dramevik.smartsdk.sample.commons.utils;

import java.util.Date;

public final class DataUtils {

    public static final DataUtils INSTANCE = new DataUtils();

    private DataUtils() {
    }

    public final String getTimeInString() {
        return String.valueOf(new Date().getTime());
    }
}
