/*
 * A loading screen whose layout is inflated by every constructor and then recoloured by
 * applySettings. The settings object supplies the root background colour, the title and
 * description text colours, and two tints for the progress bar: one for its indeterminate
 * animation and one for its background. Call applySettings after construction, since it looks up
 * the inflated child views by id.
 */
package com.dramevik.biometricsdkuiextensions.ui.screen.preparation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dramevik.biometricsdkuiextensions.R;

public final class PreparationScreen extends LinearLayout {
   public PreparationScreen(Context context) {
      super(context);
      inflate(this.getContext(), R.layout.preparation_loader_layout, this);
   }

   public final void applySettings(PreparationScreenSettings settings) {
      ((LinearLayout)this.findViewById(R.id.preparationRoot)).setBackgroundColor(settings.getBackgroundColor());
      ((TextView)this.findViewById(R.id.preparationDescription)).setTextColor(settings.getColorTextDescription());
      ((TextView)this.findViewById(R.id.preparationTitle)).setTextColor(settings.getColorTextTitle());
      ProgressBar progressBar = (ProgressBar)this.findViewById(R.id.preparationProgressBar);
      // The indeterminate drawable carries the moving fill colour; the bar's background drawable
      // is tinted separately below.
      progressBar.getIndeterminateDrawable().setTint(settings.getColorProgressFill());
      progressBar = (ProgressBar)this.findViewById(R.id.preparationProgressBar);
      progressBar.getBackground().setTint(settings.getColorProgressBackground());
   }

   public PreparationScreen(Context context, AttributeSet attrs) {
      super(context, attrs);
      inflate(this.getContext(), R.layout.preparation_loader_layout, this);
   }

   public PreparationScreen(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      inflate(this.getContext(), R.layout.preparation_loader_layout, this);
   }
}
