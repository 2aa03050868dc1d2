package com.dramevik.capture.document.wrapper.codes;

public enum DocumentSide {
    /**
     * FRONT side of the Document
     */
    FRONT(1),

    /**
     * REAR side of the Document
     */
    REAR(2);

    private final int code;

    DocumentSide(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
