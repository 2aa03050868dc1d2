package com.jalravik.mph_bio_sdk.android.sdk.msc.error.exceptions;

/**
 * An error reported by the capture engine, with the engine's result code (negative on failure).
 */
public class MSCException extends RuntimeException {
    private final int code;

    /**
     * The message is built from the code; for example, code -10 gives "Capture engine error -10".
     */
    public MSCException(int code) {
        this(code, "Capture engine error " + code);
    }

    public MSCException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
