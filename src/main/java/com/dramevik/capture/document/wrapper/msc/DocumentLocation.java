/*
 * MRZ, DATAPAGE and PHOTO take the consecutive codes 256 to 258, while FULL_IMAGE and UNKNOWN use
 * negative codes.
 */
package com.dramevik.capture.document.wrapper.msc;

public enum DocumentLocation {
    MRZ(256),
    DATAPAGE(257),
    PHOTO(258),
    FULL_IMAGE(-123456),
    UNKNOWN(-9999);
    private final int code;

    DocumentLocation(int code) {
        this.code = code;
    }
}
