/*
 * Collects an int color, a float stroke width and a CornerRadiusSettings, then passes them as
 * color, strokeWidth and cornerRadius to RectangleSettings on build. The constructor sets
 * defaults, so an untouched builder already produces a complete rectangle.
 */
package com.dramevik.biometricsdkuiextensions.settings.finger;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class RectangleSettingsBuilder {
    private static final Companion Companion = new Companion(null);
    private static final int DEFAULT_COLOR = -1;
    private static final float DEFAULT_WIDTH = 17.0f;
    private int color;
    private CornerRadiusSettings cornerRadius;
    private float strokeWidth;

    /**
     * The defaults match the constants: color -1 and stroke width 17.0f. The corner radius is
     * built with an empty fill, giving rx = ry = 0.0f, so an untouched builder yields
     * RectangleSettings(-1, 17.0f, radii 0 and 0).
     */
    public RectangleSettingsBuilder() {
        this.color = -1;
        this.strokeWidth = 17.0f;
        this.cornerRadius = SettingsDSLKt.cornerRadiusSettings(RectangleSettingsBuilder$cornerRadius$1.INSTANCE);
    }

    public final RectangleSettings build() {
        return new RectangleSettings(this.color, this.strokeWidth, this.cornerRadius);
    }

    public final int getColor() {
        return this.color;
    }

    public final CornerRadiusSettings getCornerRadius() {
        return this.cornerRadius;
    }

    public final float getStrokeWidth() {
        return this.strokeWidth;
    }

    public final void setColor(int color) {
        this.color = color;
    }

    public final void setCornerRadius(CornerRadiusSettings cornerRadiusSettings) {
        Intrinsics.checkNotNullParameter(cornerRadiusSettings, "<set-?>");
        this.cornerRadius = cornerRadiusSettings;
    }

    /**
     * Any float is stored, including zero or negative values; only setCornerRadius checks its
     * argument.
     */
    public final void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
