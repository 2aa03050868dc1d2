/*
 * Two orientations reported by a position strategy: upright or tilted.
 */
package com.dramevik.biometricsdkuiextensions.utils.verticalposition;

public enum DevicePosition {
    VERTICAL,
    VERTICAL_TILT
}
