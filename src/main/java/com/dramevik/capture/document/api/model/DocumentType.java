/*
 * Document categories used by DocumentImage, starting with UNKNOWN and OTHER.
 */
package com.dramevik.capture.document.api.model;

public enum DocumentType {
    UNKNOWN,
    OTHER,
    ID,
    PASSPORT,
    VISA,
    GREEN_CARD,
    MALAYSIAN_PASSPORT_IMM13P,
    DRIVING_LICENSE,
}
