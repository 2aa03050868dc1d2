/*
 * Pairs each capture, preview, replay and camera action with the fixed integer code that getCode
 * returns; no two constants share a code.
 */
package com.dramevik.capture.document.wrapper.codes;

public enum CaptureAction {

    APPLY_CAMERA_ACTION(328449),

    START_CAPTURE(327684),

    START_PREVIEW(328451),

    START_REPLAY(327942),

    STOP_CAPTURE(327682),

    STOP_PREVIEW(328450),

    STOP_REPLAY(327943),

    FORCE_CAPTURE(327687);


    private final int code;

    CaptureAction(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
