/*
 * Maps the TRACK and CODE presets to the integer codes returned by getCode.
 */
package com.dramevik.capture.document.wrapper.options.codes;

public enum Preset {

    TRACK(65538),
    CODE(65537);

    private final int code;

    Preset(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
