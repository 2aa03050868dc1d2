/*
 * Pairs each recognition mode (document variants, MRZ, QR code, PDF417) with the fixed integer
 * code that getCode returns; the codes are not in declaration order, so use getCode rather than
 * ordinal().
 */
package com.dramevik.capture.document.wrapper.codes;

public enum RecognitionMode {
    DOCUMENT_BARCODE_ID1_V2(143371),
    DOCUMENT_BARCODE_VERYLOW_ID1(143369),
    DOCUMENT_VERYLOW_ID1(143368),
    DOCUMENT_VERYLOW_ID(143364),
    DOCUMENT_MRZ_LOW(143361),
    DOCUMENT_MRZ_MEDIUM(143362),
    DOCUMENT_MRZ_HIGH(143363),
    DOCUMENT_MRZ_MEDIUM_VERYLOW_ID(143366),
    MRZ(131073),
    QRCODE(135171),
    PDF417(135169);

    private final int code;

    RecognitionMode(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
