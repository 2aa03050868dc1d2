/*
 * Three coded modes plus UNKNOWN; FORCE is declared before TIMEOUT yet takes 3 against 2.
 */
package com.dramevik.capture.document.wrapper.msc;

public enum CodedMode {
    CODED_MODE_NOMINAL(1),
    CODED_MODE_FORCE(3),
    CODED_MODE_TIMEOUT(2),
    UNKNOWN(-99999);

    private final int code;

    CodedMode(int code) {
        this.code = code;
    }
}
