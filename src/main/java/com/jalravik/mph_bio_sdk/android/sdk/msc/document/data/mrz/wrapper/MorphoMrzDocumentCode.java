package com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.mrz.wrapper;

import com.dramevik.mrz.types.MrzDocumentCode;

/**
 * The kind of document, from the first two characters of the zone.
 */
public enum MorphoMrzDocumentCode {
    Passport,
    Visa,
    CrewMember,
    TypeA,
    TypeC,
    TypeI;

    public static MorphoMrzDocumentCode getEnum(MrzDocumentCode code) {
        // Maps by constant name. A parser code whose name is not listed here makes valueOf throw
        // IllegalArgumentException.
        return code == null ? null : valueOf(code.name());
    }
}
