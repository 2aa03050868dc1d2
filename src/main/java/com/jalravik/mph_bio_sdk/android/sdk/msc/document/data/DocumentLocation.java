package com.jalravik.mph_bio_sdk.android.sdk.msc.document.data;

/**
 * The part of the document an image or region shows; the engine reports the parts by code.
 */
public enum DocumentLocation {
    DOC_MRZ(256),
    DOC_DATAPAGE(257),
    DOC_PHOTO(258),
    DOC_FULL(-1),
    UNKNOWN(-2);

    private final int mscValue;

    DocumentLocation(int mscValue) {
        this.mscValue = mscValue;
    }

    /**
     * Any code with no constant gives UNKNOWN, so this never returns null. Code -1 gives DOC_FULL.
     */
    public static DocumentLocation getEnum(int mscValue) {
        for (DocumentLocation location : values()) {
            if (location.mscValue == mscValue) {
                return location;
            }
        }
        return UNKNOWN;
    }
}
