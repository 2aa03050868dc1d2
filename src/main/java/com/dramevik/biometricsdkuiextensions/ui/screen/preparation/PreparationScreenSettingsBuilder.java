/*
 * Mutable builder for PreparationScreenSettings holding five ARGB colours. The constructor fills
 * each one by parsing a default colour string from the settings companion, the setters overwrite
 * any of them, and build passes the current values into a new settings object. build can be called
 * again after more changes, and each call makes a new object.
 */
package com.dramevik.biometricsdkuiextensions.ui.screen.preparation;

import android.graphics.Color;

public final class PreparationScreenSettingsBuilder {
   private int backgroundColor;
   private int colorProgressBackground;
   private int colorProgressFill;
   private int colorTextDescription;
   private int colorTextTitle;

   public PreparationScreenSettingsBuilder() {
      PreparationScreenSettings.Companion defaults = PreparationScreenSettings.Companion;
      // Color.parseColor throws IllegalArgumentException if a default string is not a colour
      // format it recognises.
      this.backgroundColor = Color.parseColor(defaults.getDEFAULT_COLOR_BACKGROUND$ui_extensions_release());
      this.colorProgressFill = Color.parseColor(defaults.getDEFAULT_COLOR_PROGRESS_FILL$ui_extensions_release());
      this.colorProgressBackground = Color.parseColor(defaults.getDEFAULT_COLOR_PROGRESS_BACKGROUND$ui_extensions_release());
      this.colorTextTitle = Color.parseColor(defaults.getDEFAULT_COLOR_TEXT_TITLE$ui_extensions_release());
      this.colorTextDescription = Color.parseColor(defaults.getDEFAULT_COLOR_TEXT_DESCRIPTION$ui_extensions_release());
   }

   public final PreparationScreenSettings build() {
      // The argument order is background, progress fill, progress background, title, description,
      // which differs from the field order; swapping two would silently mix up the colours.
      return new PreparationScreenSettings(this.backgroundColor, this.colorProgressFill, this.colorProgressBackground, this.colorTextTitle, this.colorTextDescription);
   }

   public final int getBackgroundColor() {
      return this.backgroundColor;
   }

   public final int getColorProgressBackground() {
      return this.colorProgressBackground;
   }

   public final int getColorProgressFill() {
      return this.colorProgressFill;
   }

   public final int getColorTextDescription() {
      return this.colorTextDescription;
   }

   public final int getColorTextTitle() {
      return this.colorTextTitle;
   }

   /**
    * Takes an already parsed colour int, not a string, and stores it without checks.
    */
   public final void setBackgroundColor(int backgroundColor) {
      this.backgroundColor = backgroundColor;
   }

   public final void setColorProgressBackground(int colorProgressBackground) {
      this.colorProgressBackground = colorProgressBackground;
   }

   public final void setColorProgressFill(int colorProgressFill) {
      this.colorProgressFill = colorProgressFill;
   }

   public final void setColorTextDescription(int colorTextDescription) {
      this.colorTextDescription = colorTextDescription;
   }

   public final void setColorTextTitle(int colorTextTitle) {
      this.colorTextTitle = colorTextTitle;
   }
}
