package com.dramevik.capture.document.wrapper.codes;

/**
 * Codes are 2 and 3, unlike BinaryFlag's 1 and 0, so the two enums are not interchangeable.
 */
public enum ToggleState {

    /**
     * Set state ON
     */
    ON(2),

    /**
     * Set state OFF
     */
    OFF(3);


    private final int code;

    ToggleState(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
