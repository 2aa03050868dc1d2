/*
 * Lets finger-capture settings be written as nested blocks. scene fills a
 * FingerSceneSettingsBuilder for a FingerCaptureSettingsBuilder, and previewScale, background,
 * rectangle and tapping set parts of that scene builder. cornerRadius nests one level further,
 * inside rectangle. Each method null-checks both arguments, passes fill to a factory and stores
 * the factory's return value with one setter on the first argument. The factories come from two
 * classes: the finger SettingsDSLKt for the scene, rectangle and corner radius, and the top-level
 * one for the scale, gradient and tapping parts.
 */
package com.dramevik.biometricsdkuiextensions.model.common.extensions.finger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.dramevik.biometricsdkuiextensions.settings.GradientBuilder;
import com.dramevik.biometricsdkuiextensions.settings.ScaleSettingsBuilder;
import com.dramevik.biometricsdkuiextensions.settings.SettingsDSLKt;
import com.dramevik.biometricsdkuiextensions.settings.TappingFeedbackBuilder;
import com.dramevik.biometricsdkuiextensions.settings.finger.CornerRadiusSettingsBuilder;
import com.dramevik.biometricsdkuiextensions.settings.finger.FingerCaptureSettingsBuilder;
import com.dramevik.biometricsdkuiextensions.settings.finger.FingerSceneSettingsBuilder;
import com.dramevik.biometricsdkuiextensions.settings.finger.RectangleSettingsBuilder;

public final class ExtensionsKt {
    public static final void scene(FingerCaptureSettingsBuilder $this$scene, Function1<? super FingerSceneSettingsBuilder, Unit> fill) {
      Intrinsics.checkNotNullParameter($this$scene, "$this$scene");
      Intrinsics.checkNotNullParameter(fill, "fill");
      $this$scene.setScene(com.dramevik.biometricsdkuiextensions.settings.finger.SettingsDSLKt.sceneSettings(fill));
   }

    /**
     * The method name and the setter differ: previewScale stores into setScalePreview, using the
     * top-level scaleSettings with a ScaleSettingsBuilder.
     */
    public static final void previewScale(FingerSceneSettingsBuilder $this$previewScale, Function1<? super ScaleSettingsBuilder, Unit> fill) {
      Intrinsics.checkNotNullParameter($this$previewScale, "$this$previewScale");
      Intrinsics.checkNotNullParameter(fill, "fill");
      $this$previewScale.setScalePreview(SettingsDSLKt.scaleSettings(fill));
   }

    /**
     * The background is built as a gradient, through the top-level gradient factory with a
     * GradientBuilder.
     */
    public static final void background(FingerSceneSettingsBuilder $this$background, Function1<? super GradientBuilder, Unit> fill) {
      Intrinsics.checkNotNullParameter($this$background, "$this$background");
      Intrinsics.checkNotNullParameter(fill, "fill");
      $this$background.setBackground(SettingsDSLKt.gradient(fill));
   }

    public static final void rectangle(FingerSceneSettingsBuilder $this$rectangle, Function1<? super RectangleSettingsBuilder, Unit> fill) {
      Intrinsics.checkNotNullParameter($this$rectangle, "$this$rectangle");
      Intrinsics.checkNotNullParameter(fill, "fill");
      $this$rectangle.setRectangle(com.dramevik.biometricsdkuiextensions.settings.finger.SettingsDSLKt.rectangleSettings(fill));
   }

    /**
     * Its first argument is a RectangleSettingsBuilder, so it belongs inside a rectangle block:
     * scene, then rectangle, then cornerRadius.
     */
    public static final void cornerRadius(RectangleSettingsBuilder $this$cornerRadius, Function1<? super CornerRadiusSettingsBuilder, Unit> fill) {
      Intrinsics.checkNotNullParameter($this$cornerRadius, "$this$cornerRadius");
      Intrinsics.checkNotNullParameter(fill, "fill");
      $this$cornerRadius.setCornerRadius(com.dramevik.biometricsdkuiextensions.settings.finger.SettingsDSLKt.cornerRadiusSettings(fill));
   }

    /**
     * The tapping feedback part uses the top-level tappingFeedback factory and
     * TappingFeedbackBuilder, not a finger-specific class.
     */
    public static final void tapping(FingerSceneSettingsBuilder $this$tapping, Function1<? super TappingFeedbackBuilder, Unit> fill) {
      Intrinsics.checkNotNullParameter($this$tapping, "$this$tapping");
      Intrinsics.checkNotNullParameter(fill, "fill");
      $this$tapping.setTappingFeedback(SettingsDSLKt.tappingFeedback(fill));
   }
}
