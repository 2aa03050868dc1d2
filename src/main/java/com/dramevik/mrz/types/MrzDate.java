package com.dramevik.mrz.types;

import java.io.Serializable;
import java.util.Locale;

/**
 * A date of the machine-readable zone, as written there: a two-digit year, the month and the day.
 */
public final class MrzDate implements Serializable {

    /**
     * Year, 0 to 99.
     */
    public final int year;

    /**
     * Month, 1 to 12.
     */
    public final int month;

    /**
     * Day of the month, 1 to 31.
     */
    public final int day;

    public MrzDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * The date as the zone writes it: YYMMDD.
     */
    public String toMrz() {
        // Each part is padded to two digits, so year 7, month 3, day 5 gives 070305. Locale.ROOT
        // keeps the digits ASCII whatever the device locale.
        return String.format(Locale.ROOT, "%02d%02d%02d", year, month, day);
    }
}
