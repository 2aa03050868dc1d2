package com.dramevik.capture.document.wrapper.msc;

/**
 * This enum represents the result array type parameters
 */
public enum DocumentResultType {
    /**
     * Each code is a fixed numeric identifier returned by getCode, so renumbering changes what
     * callers receive.
     */
    LABEL(212993),
    DOCUMENT_LEVEL(213020),
    BUFFER(212996),
    BUFFER_RAW(233473);

    private final int code;

    DocumentResultType(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }

}
