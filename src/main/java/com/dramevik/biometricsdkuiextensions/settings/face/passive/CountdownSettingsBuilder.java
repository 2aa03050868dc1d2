package com.dramevik.biometricsdkuiextensions.settings.face.passive;

import kotlin.jvm.internal.Intrinsics;

/**
 * DSL feature class.
 * Used internally in SettingsDSL.
 */
public final class CountdownSettingsBuilder {

    /**
     * The default text matches COUNTDOWN_TEXT in CountdownSettingsKt, and the two literals need to
     * stay in step.
     */
    private int countdownSeconds = 3;

    private String countdownText = "Countdown...";

    /**
     * Builder function.
     * @return Corresponding feature settings.
     */
    public final CountdownSettings build() {
        return new CountdownSettings(countdownSeconds, countdownText);
    }

    /**
     * @return Value.
     */
    public final int getCountdownSeconds() {
        return countdownSeconds;
    }

    /**
     * @return Value.
     */
    public final String getCountdownText() {
        return countdownText;
    }

    /**
     * Setter for countdownSeconds.
     * @param value Value.
     */
    public final void setCountdownSeconds(int value) {
        // No range check: zero or negative seconds pass into CountdownSettings unchanged.
        countdownSeconds = value;
    }

    /**
     * Setter for countdownText.
     * @param value Value.
     */
    public final void setCountdownText(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        countdownText = value;
    }
}
