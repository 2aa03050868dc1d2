package com.dramevik.capture.document.wrapper.options.codes;

/**
 * Passed to the engine by code, not ordinal, so FRONT is 1 and REAR 2.
 */
public enum CameraSide {
    /**
     * FRONT camera of the device
     */
    FRONT(1),

    /**
     * REAR camera of the device
     */
    REAR(2);

    private final int code;

    CameraSide(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
