/*
 * Mutable holder for the face overlay options, pre-filled with defaults: a background colour
 * parsed from a colour string, a background alpha, a progress bar with default colours, and the
 * scanning feedback text. Callers change fields through the setters, usually inside the function
 * given to faceOverlaySettings. build then passes the current values into a new
 * FaceOverlaySettings.
 */
package com.dramevik.biometricsdkuiextensions.ui.scene.overlay;

import android.graphics.Color;

public final class FaceOverlaySettingsBuilder {
    private int backgroundColor;
    private float backgroundAlpha;
    private ProgressBarSettings progressBar;
    private String scanningFeedback;

    public FaceOverlaySettingsBuilder() {
        // Color.parseColor throws IllegalArgumentException when the string is not a recognised
        // colour, so construction depends on this default being valid.
        this.backgroundColor = Color.parseColor(FaceOverlaySettings.Companion.getDEFAULT_COLOR_BACKGROUND$ui_extensions_release());
        this.backgroundAlpha = FaceOverlaySettings.Companion.getDEFAULT_ALPHA$ui_extensions_release();
        this.progressBar = ProgressBarSettingsKt.progressBarSettings(FaceOverlaySettingsBuilder$progressBar$1.INSTANCE);
        this.scanningFeedback = FaceOverlaySettings.Companion.getDEFAULT_SCANNING_FEEDBACK$ui_extensions_release();
    }

    public final FaceOverlaySettings build() {
        return new FaceOverlaySettings(this.backgroundColor, this.backgroundAlpha, this.progressBar, this.scanningFeedback);
    }

    public final float getBackgroundAlpha() {
        return this.backgroundAlpha;
    }

    public final int getBackgroundColor() {
        return this.backgroundColor;
    }

    public final ProgressBarSettings getProgressBar() {
        return this.progressBar;
    }

    public final String getScanningFeedback() {
        return this.scanningFeedback;
    }

    /**
     * A fraction; FaceOverlay multiplies it by 255 to get the background's alpha byte.
     */
    public final void setBackgroundAlpha(float backgroundAlpha) {
        this.backgroundAlpha = backgroundAlpha;
    }

    public final void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public final void setProgressBar(ProgressBarSettings progressBar) {
        this.progressBar = progressBar;
    }

    public final void setScanningFeedback(String scanningFeedback) {
        this.scanningFeedback = scanningFeedback;
    }
}
