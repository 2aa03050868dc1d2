/*
 * Converts a float radian angle to degrees, e.g. 1.5708 to about 90.
 */
package com.dramevik.biometricsdkuiextensions.utils.verticalposition;

public final class SoftwareRotationProviderKt {
    static final float radiansToDegrees(float rad) {
        return (float) Math.toDegrees(rad);
    }
}
