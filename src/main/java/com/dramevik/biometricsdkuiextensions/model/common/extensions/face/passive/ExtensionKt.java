/*
 * Gives the passive face flow a nested-block configuration style. scene fills a
 * PassiveSceneSettingsBuilder for a PassiveSettingsBuilder, and result, feedback, overlay and
 * countdown fill parts of that scene builder. text goes one level deeper, onto the
 * OverlaySettingsBuilder. Each method null-checks its two arguments, builds the part by passing
 * fill to a factory, and stores the return value through one setter on the first argument.
 */
package com.dramevik.biometricsdkuiextensions.model.common.extensions.face.passive;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.dramevik.biometricsdkuiextensions.settings.face.FeedbackSettingsBuilder;
import com.dramevik.biometricsdkuiextensions.settings.face.ResultSettingsBuilder;
import com.dramevik.biometricsdkuiextensions.settings.face.passive.CountdownSettingsBuilder;
import com.dramevik.biometricsdkuiextensions.settings.face.passive.OverlaySettingsBuilder;
import com.dramevik.biometricsdkuiextensions.settings.face.passive.OverlayTextSettingsBuilder;
import com.dramevik.biometricsdkuiextensions.settings.face.passive.PassiveSceneSettingsBuilder;
import com.dramevik.biometricsdkuiextensions.settings.face.passive.PassiveSettingsBuilder;
import com.dramevik.biometricsdkuiextensions.settings.face.passive.SettingsDSLKt;

public final class ExtensionKt {
    /**
     * resultSettings comes from the passive SettingsDSLKt, which is imported by its short name;
     * the slam result method calls this same factory.
     */
    public static final void result(PassiveSceneSettingsBuilder $this$result, Function1<? super ResultSettingsBuilder, Unit> fill) {
      Intrinsics.checkNotNullParameter($this$result, "$this$result");
      Intrinsics.checkNotNullParameter(fill, "fill");
      $this$result.setResultSettings(SettingsDSLKt.resultSettings(fill));
   }

    /**
     * The factory is written fully qualified because the short name SettingsDSLKt already refers
     * to the passive class. The call goes to the top-level passiveFeedbackSettings.
     */
    public static final void feedback(PassiveSceneSettingsBuilder $this$feedback, Function1<? super FeedbackSettingsBuilder, Unit> fill) {
      Intrinsics.checkNotNullParameter($this$feedback, "$this$feedback");
      Intrinsics.checkNotNullParameter(fill, "fill");
      $this$feedback.setFeedbackSettings(com.dramevik.biometricsdkuiextensions.settings.SettingsDSLKt.passiveFeedbackSettings(fill));
   }

    /**
     * The fill given here works on the scene builder that result, feedback, overlay and countdown
     * take as their first argument.
     */
    public static final void scene(PassiveSettingsBuilder $this$scene, Function1<? super PassiveSceneSettingsBuilder, Unit> fill) {
      Intrinsics.checkNotNullParameter($this$scene, "$this$scene");
      Intrinsics.checkNotNullParameter(fill, "fill");
      $this$scene.setScene(SettingsDSLKt.sceneSettings(fill));
   }

    public static final void overlay(PassiveSceneSettingsBuilder $this$overlay, Function1<? super OverlaySettingsBuilder, Unit> fill) {
      Intrinsics.checkNotNullParameter($this$overlay, "$this$overlay");
      Intrinsics.checkNotNullParameter(fill, "fill");
      $this$overlay.setOverlaySettings(SettingsDSLKt.overlaySettings(fill));
   }

    public static final void countdown(PassiveSceneSettingsBuilder $this$countdown, Function1<? super CountdownSettingsBuilder, Unit> fill) {
      Intrinsics.checkNotNullParameter($this$countdown, "$this$countdown");
      Intrinsics.checkNotNullParameter(fill, "fill");
      $this$countdown.setCountdownSettings(SettingsDSLKt.countdownSettings(fill));
   }

    /**
     * Its first argument is an OverlaySettingsBuilder, so text is used inside an overlay block.
     * The nesting then runs three levels: scene, overlay, text.
     */
    public static final void text(OverlaySettingsBuilder $this$text, Function1<? super OverlayTextSettingsBuilder, Unit> fill) {
      Intrinsics.checkNotNullParameter($this$text, "$this$text");
      Intrinsics.checkNotNullParameter(fill, "fill");
      $this$text.setText(SettingsDSLKt.overlayTextSettings(fill));
   }
}
