/*
 * Holds a private constant equal to PassiveSettingsBuilder's default timeout.
 */
package com.dramevik.biometricsdkuiextensions.settings.face.passive;

public final class PassiveCaptureSettingsKt {

    private static final int DEFAULT_TIMEOUT_PASSIVE_CAPTURE = 30;
}
