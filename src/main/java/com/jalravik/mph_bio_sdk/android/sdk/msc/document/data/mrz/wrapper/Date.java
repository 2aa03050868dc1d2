package com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.mrz.wrapper;

import com.dramevik.mrz.types.MrzDate;

import java.io.Serializable;

/**
 * A date of the machine-readable zone: two-digit year, month and day.
 */
public class Date implements Serializable {
    public final int year;
    public final int month;
    public final int day;

    /**
     * Copies the three ints, so later changes to the MrzDate do not show here.
     */
    public Date(MrzDate date) {
        this.year = date.year;
        this.month = date.month;
        this.day = date.day;
    }
}
