package com.dramevik.smartsdk.sample.commons.share;

/**
 * MIME types of the files shared by the sample.
 */
public enum ContentType {
    /**
     * getValue gives this MIME string, not the constant's name.
     */
    JPG("image/jpeg");

    private final String value;

    ContentType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
