/*
 * Checked root of all LKMS exceptions. The integer-code constructors use the code only to build a
 * fallback message: LkmsException(42) reads "LKMS error 42", while a non-null message ignores the
 * code.
 */
package com.jalravik.lkms.android.sdk.lkms_core.exceptions;

public class LkmsException extends Exception {
    public LkmsException(String message) {
        super(message);
    }

    public LkmsException(Throwable cause) {
        super(cause);
    }

    public LkmsException(String message, Throwable cause) {
        super(message, cause);
    }

    public LkmsException(int code, String message) {
        super(message != null ? message : "LKMS error " + code);
    }

    public LkmsException(int code) {
        this(code, null);
    }
}
