/*
 * Mirrors the parser's sex values; getEnum matches by constant name and returns null for null.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.mrz.wrapper;

import com.dramevik.mrz.types.MrzSex;

public enum MorphoMrzSex {
    Male,
    Female,
    Unspecified;

    public static MorphoMrzSex getEnum(MrzSex sex) {
        return sex == null ? null : valueOf(sex.name());
    }
}
