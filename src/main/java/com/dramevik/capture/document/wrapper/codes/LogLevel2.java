/*
 * Maps log levels to codes 0 (DEBUG) through 3 (ERROR); declaration order is not severity order.
 */
package com.dramevik.capture.document.wrapper.codes;

public enum  LogLevel2 {
    DEBUG(0),
    ERROR(3),
    INFO(1),
    WARNING(2);

    private final int code;

    LogLevel2(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
