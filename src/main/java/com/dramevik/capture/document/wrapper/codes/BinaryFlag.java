/*
 * Maps the on and off states to the integer codes 1 and 0 through getCode.
 */
package com.dramevik.capture.document.wrapper.codes;

public enum BinaryFlag {

    ON(1),

    OFF(0);


    private final int code;

    BinaryFlag(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
