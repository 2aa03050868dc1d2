/*
 * Maps the barcode, MRZ and document applications to codes 32, 16 and 256.
 */
package com.dramevik.capture.document.wrapper.options.codes;

public enum App {

    BARCODE(32),

    MRZ(16),

    DOC(256);


    private final int code;

    App(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
