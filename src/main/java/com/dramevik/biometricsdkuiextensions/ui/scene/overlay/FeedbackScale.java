/*
 * Scale factors for the face hole: larger when the user should come closer, smaller when further
 * away.
 */
package com.dramevik.biometricsdkuiextensions.ui.scene.overlay;

public enum FeedbackScale {
    OK(1.0F),
    CLOSER(1.2F),
    FURTHER(0.8F);

    private final float value;

    private FeedbackScale(float value) {
        this.value = value;
    }

    public final float getValue() {
        return this.value;
    }
}
