package com.dramevik.biometricsdkuiextensions.settings.face.passive;

import android.graphics.Color;

import com.dramevik.biometricsdkuiextensions.R;

/**
 * DSL feature class.
 * Used internally in SettingsDSL.
 */
public final class OverlayTextSettingsBuilder {

    /**
     * text and textSize are resource IDs. textColor is a packed ARGB value, so an R.color ID does
     * not belong there.
     */
    private int text = R.string.default_overlay_text;

    private int textColor = Color.parseColor("#101010");

    private int textSize = R.dimen.default_overlay_text_size;

    /**
     * Builder function.
     * @return Corresponding feature settings.
     */
    public final OverlayTextSettings build() {
        // Argument order is text, textSize, textColor, which differs from the field order.
        return new OverlayTextSettings(text, textSize, textColor);
    }

    /**
     * @return Value.
     */
    public final int getText() {
        return text;
    }

    /**
     * @return Value.
     */
    public final int getTextColor() {
        return textColor;
    }

    /**
     * @return Value.
     */
    public final int getTextSize() {
        return textSize;
    }

    /**
     * Setter for text.
     * @param value Value.
     */
    public final void setText(int value) {
        text = value;
    }

    /**
     * Setter for textColor.
     * @param value Value.
     */
    public final void setTextColor(int value) {
        textColor = value;
    }

    /**
     * Setter for textSize.
     * @param value Value.
     */
    public final void setTextSize(int value) {
        textSize = value;
    }
}
