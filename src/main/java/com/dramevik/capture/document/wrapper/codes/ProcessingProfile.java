/*
 * Maps the speed-versus-quality profiles to codes 1 to 3, where a higher code gives more quality
 * and less speed.
 */
package com.dramevik.capture.document.wrapper.codes;

public enum ProcessingProfile {
    LOW_SPEED_HIGH_QUALITY(3),
    MEDIUM_SPEED_MEDIUM_QUALITY(2),
    HIGH_SPEED_LOW_QUALITY(1);

    private final int code;

    ProcessingProfile(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
