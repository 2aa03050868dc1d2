package com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.mrz.wrapper;

import com.dramevik.mrz.types.MrzDocumentFormat;

/**
 * The layout of a machine-readable zone, one for each layout the parser reads.
 */
public enum MorphoMrzDocumentFormat {
    MRTD_TD1,
    MRTD_TD2,
    PASSPORT,
    MRV_VISA_A,
    MRV_VISA_B,
    SLOVAK_ID_234,
    FRENCH_ID;

    /**
     * Maps by constant name, so names must match exactly. A format name not listed here makes
     * valueOf throw IllegalArgumentException.
     */
    public static MorphoMrzDocumentFormat getEnum(MrzDocumentFormat format) {
        return format == null ? null : valueOf(format.name());
    }
}
