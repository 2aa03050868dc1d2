/*
 * Builder-style entry point that creates a builder with default colours, hands it to the given
 * lambda to change, and builds the result.
 */
package com.dramevik.biometricsdkuiextensions.ui.screen.preparation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreparationScreenSettingsKt {
   public static final PreparationScreenSettings preparationScreenSettings(Function1<? super PreparationScreenSettingsBuilder, Unit> fill) {
      PreparationScreenSettingsBuilder builder = new PreparationScreenSettingsBuilder();
      // The lambda runs before build, so its changes are kept; a lambda that only calls
      // setColorTextTitle returns settings with that title colour and every other colour at its
      // default.
      fill.invoke(builder);
      return builder.build();
   }
}
