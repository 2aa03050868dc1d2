/*
 * Gives each result field a fixed integer code. The codes are not in declaration order:
 * MRZ_STRING's 212994 sits after the 213xxx codes, so ordinal and code cannot stand in for each
 * other.
 */
package com.dramevik.capture.document.wrapper.events.model;

/**
 * This enum represents the result array fields parameters
 */
public enum MrzParameter {
    LABEL(212993),
    DOCUMENT_QUALITY_SHARPNESS(213015),
    DOCUMENT_QUALITY_REFLECTION(213016),
    DOCUMENT_QUALITY_INTEGRITY(213017),
    DOCUMENT_LEVEL(213020),
    MRZ_STRING(212994),
    MRZ_LINE(221185),
    MRZ_CONSORANK(221186),
    MRZ_LINENUM(221187);

    private final int code;

    MrzParameter(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }

}
