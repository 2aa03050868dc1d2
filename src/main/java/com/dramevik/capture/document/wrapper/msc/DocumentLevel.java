/*
 * Codes 1 to 3 run from LOW to HIGH, while VERYLOW, declared first, takes 4.
 */
package com.dramevik.capture.document.wrapper.msc;

public enum DocumentLevel {
    VERYLOW(4),
    LOW(1),
    MEDIUM(2),
    HIGH(3),
    UNKNOWN(-999999);

    private final int code;

    DocumentLevel(int code) {
        this.code = code;
    }
}
