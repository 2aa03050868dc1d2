package com.dramevik.capture.document.wrapper.codes;

/**
 * Each key is identified only by the integer from getCode. The constant's position plays no part,
 * so entries can be reordered without changing any code.
 */
public enum ParameterKey {

    /**
     * Toggle OCR function
     */
    OCR(213014),

    /**
     * Toggle RECTIFICATION function
     */
    RECTIFICATION(213013),

    /**
     * Set quality level
     */
    QUALITY_LEVEL(196612),

    /**
     * Set MinDPI parameter
     */
    MIN_DPI(213023),

    SHOOT_STILL(213026),

    /**
     * Defines the camera selection
     */
    CAMERA_SELECTION(197377),

    /**
     * Apply the camera action
     */
    CAMERA_ACTION(197378),

    /**
     * Timeout value
     */
    TIMEOUT(196609),

    REPLAY_RTV(196871);

    private final int code;

    ParameterKey(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
