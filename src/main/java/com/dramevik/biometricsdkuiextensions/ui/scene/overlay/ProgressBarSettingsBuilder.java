/*
 * Mutable holder for the two progress ring colours, pre-filled by parsing default colour strings.
 * The setters replace either colour, and build passes both into a new ProgressBarSettings. In
 * FaceOverlay the fill colour paints the arc and the background colour paints the full ring
 * beneath it.
 */
package com.dramevik.biometricsdkuiextensions.ui.scene.overlay;

import android.graphics.Color;

public final class ProgressBarSettingsBuilder {
    private int progressFill;
    private int progressBackground;

    public ProgressBarSettingsBuilder() {
        this.progressFill = Color.parseColor(ProgressBarSettings.Companion.getDEFAULT_COLOR_PROGRESS_FILL$ui_extensions_release());
        this.progressBackground = Color.parseColor(ProgressBarSettings.Companion.getDEFAULT_COLOR_PROGRESS_BACKGROUND$ui_extensions_release());
    }

    public final ProgressBarSettings build() {
        return new ProgressBarSettings(this.progressFill, this.progressBackground);
    }

    public final int getProgressBackground() {
        return this.progressBackground;
    }

    public final int getProgressFill() {
        return this.progressFill;
    }

    public final void setProgressBackground(int progressBackground) {
        this.progressBackground = progressBackground;
    }

    public final void setProgressFill(int progressFill) {
        this.progressFill = progressFill;
    }
}
