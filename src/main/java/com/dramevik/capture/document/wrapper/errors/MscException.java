/*
 * Checked exception pairing a message with an MscErrorCode, whose numeric code toString puts
 * before the message.
 */
package com.dramevik.capture.document.wrapper.errors;

import com.dramevik.capture.document.wrapper.error.MscErrorCode;

public final class MscException extends Exception {
    private final MscErrorCode errorType;

    public MscException(MscErrorCode errorType, String message) {
        super(message);
        this.errorType = errorType;
    }

    /**
     * With code -10 and message "x" this yields "MSC error with code -10: x".
     */
    public String toString() {
        return "MSC error with code " + this.errorType.getCode() + ": " + this.getMessage();
    }

}
