package com.dramevik.smartsdk.error;

/**
 * The device id signature given to a remote face capture does not verify.
 */
public class VerificationException extends Exception {
    /**
     * This is a checked exception, so callers must handle it. The cause keeps the underlying
     * failure.
     */
    public VerificationException(String message, Throwable cause) {
        super(message, cause);
    }
}
