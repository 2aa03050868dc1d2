package com.dramevik.capture.document.wrapper.codes;

public enum ScanMode {

    BARCODE(32),

    MRZ(16),

    DOC(256);


    private final int code;

    ScanMode(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
