/*
 * Holds two float values, rx and ry, which start at 0.0f and accept any value without checks;
 * build passes them in that order to a new CornerRadiusSettings.
 */
package com.dramevik.biometricsdkuiextensions.settings.finger;

public final class CornerRadiusSettingsBuilder {
    private float rx;
    private float ry;

    public final CornerRadiusSettings build() {
        return new CornerRadiusSettings(this.rx, this.ry);
    }

    public final float getRx() {
        return this.rx;
    }

    public final float getRy() {
        return this.ry;
    }

    public final void setRx(float rx) {
        this.rx = rx;
    }

    public final void setRy(float ry) {
        this.ry = ry;
    }
}
