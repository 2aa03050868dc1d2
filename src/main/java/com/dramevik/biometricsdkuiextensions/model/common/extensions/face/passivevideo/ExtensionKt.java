/*
 * Configures passive-video capture through nested blocks. scene fills a
 * PassiveVideoSceneSettingsBuilder for a PassiveVideoCaptureSettingsBuilder, and feedback,
 * faceOverlay and preparationScene set parts of that scene builder. Each method rejects null
 * arguments first, then passes fill to a factory and stores the factory's result on the first
 * argument through a single setter.
 */
package com.dramevik.biometricsdkuiextensions.model.common.extensions.face.passivevideo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.dramevik.biometricsdkuiextensions.settings.face.FeedbackSettingsBuilder;
import com.dramevik.biometricsdkuiextensions.settings.face.passivevideo.PassiveVideoCaptureSettingsBuilder;
import com.dramevik.biometricsdkuiextensions.settings.face.passivevideo.PassiveVideoSceneSettingsBuilder;
import com.dramevik.biometricsdkuiextensions.settings.face.passivevideo.SettingsDSLKt;
import com.dramevik.biometricsdkuiextensions.ui.scene.overlay.FaceOverlaySettingsBuilder;
import com.dramevik.biometricsdkuiextensions.ui.screen.preparation.PreparationScreenSettingsBuilder;

public final class ExtensionKt {
    public static final void scene(PassiveVideoCaptureSettingsBuilder $this$scene, Function1<? super PassiveVideoSceneSettingsBuilder, Unit> fill) {
      Intrinsics.checkNotNullParameter($this$scene, "$this$scene");
      Intrinsics.checkNotNullParameter(fill, "fill");
      $this$scene.setScene(SettingsDSLKt.sceneSettings(fill));
   }

    /**
     * The feedback factory is the top-level passiveVideoFeedbackSettings, written fully qualified
     * because SettingsDSLKt here names the passive-video class.
     */
    public static final void feedback(PassiveVideoSceneSettingsBuilder $this$feedback, Function1<? super FeedbackSettingsBuilder, Unit> fill) {
      Intrinsics.checkNotNullParameter($this$feedback, "$this$feedback");
      Intrinsics.checkNotNullParameter(fill, "fill");
      $this$feedback.setFeedbackSettings(com.dramevik.biometricsdkuiextensions.settings.SettingsDSLKt.passiveVideoFeedbackSettings(fill));
   }

    /**
     * The builder type comes from the ui.scene.overlay package, not a settings package. The
     * factory is still the passive-video faceOverlaySettings.
     */
    public static final void faceOverlay(PassiveVideoSceneSettingsBuilder $this$faceOverlay, Function1<? super FaceOverlaySettingsBuilder, Unit> fill) {
      Intrinsics.checkNotNullParameter($this$faceOverlay, "$this$faceOverlay");
      Intrinsics.checkNotNullParameter(fill, "fill");
      $this$faceOverlay.setFaceOverlaySettings(SettingsDSLKt.faceOverlaySettings(fill));
   }

    /**
     * The method name says scene, but the builder is PreparationScreenSettingsBuilder and the
     * value is stored through setPreparationScreenSettings.
     */
    public static final void preparationScene(PassiveVideoSceneSettingsBuilder $this$preparationScene, Function1<? super PreparationScreenSettingsBuilder, Unit> fill) {
      Intrinsics.checkNotNullParameter($this$preparationScene, "$this$preparationScene");
      Intrinsics.checkNotNullParameter(fill, "fill");
      $this$preparationScene.setPreparationScreenSettings(SettingsDSLKt.preparationSceneSettings(fill));
   }
}
