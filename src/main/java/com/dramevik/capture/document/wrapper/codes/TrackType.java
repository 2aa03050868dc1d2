package com.dramevik.capture.document.wrapper.codes;

public enum TrackType {

    TRACK(65538),
    CODE(65537);

    private final int code;

    TrackType(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
