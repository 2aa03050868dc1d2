/*
 * Holds a private constant equal to CountdownSettingsBuilder's default countdown text.
 */
package com.dramevik.biometricsdkuiextensions.settings.face.passive;

public final class CountdownSettingsKt {

    private static final String COUNTDOWN_TEXT = "Countdown...";
}
