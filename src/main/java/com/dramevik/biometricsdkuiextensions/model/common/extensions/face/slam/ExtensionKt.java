/*
 * Configures the slam face flow through nested blocks. scene fills a SlamSceneSettingsBuilder for
 * a SlamSettingsBuilder, and result and feedback set parts of that scene builder. Each method
 * null-checks, passes fill to a factory and stores the result through one setter.
 */
package com.dramevik.biometricsdkuiextensions.model.common.extensions.face.slam;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.dramevik.biometricsdkuiextensions.settings.SettingsDSLKt;
import com.dramevik.biometricsdkuiextensions.settings.face.FeedbackSettingsBuilder;
import com.dramevik.biometricsdkuiextensions.settings.face.ResultSettingsBuilder;
import com.dramevik.biometricsdkuiextensions.settings.face.slam.SlamSceneSettingsBuilder;
import com.dramevik.biometricsdkuiextensions.settings.face.slam.SlamSettingsBuilder;

public final class ExtensionKt {
    public static final void scene(SlamSettingsBuilder $this$scene, Function1<? super SlamSceneSettingsBuilder, Unit> fill) {
      Intrinsics.checkNotNullParameter($this$scene, "$this$scene");
      Intrinsics.checkNotNullParameter(fill, "fill");
      $this$scene.setScene(com.dramevik.biometricsdkuiextensions.settings.face.slam.SettingsDSLKt.sceneSettings(fill));
   }

    /**
     * There is no slam-specific result factory here; this calls the passive package's
     * resultSettings with the same ResultSettingsBuilder type as the passive result method.
     */
    public static final void result(SlamSceneSettingsBuilder $this$result, Function1<? super ResultSettingsBuilder, Unit> fill) {
      Intrinsics.checkNotNullParameter($this$result, "$this$result");
      Intrinsics.checkNotNullParameter(fill, "fill");
      $this$result.setResultSettings(com.dramevik.biometricsdkuiextensions.settings.face.passive.SettingsDSLKt.resultSettings(fill));
   }

    /**
     * slamFeedbackSettings lives in the top-level settings SettingsDSLKt, which is the class
     * imported under the short name in this file.
     */
    public static final void feedback(SlamSceneSettingsBuilder $this$feedback, Function1<? super FeedbackSettingsBuilder, Unit> fill) {
      Intrinsics.checkNotNullParameter($this$feedback, "$this$feedback");
      Intrinsics.checkNotNullParameter(fill, "fill");
      $this$feedback.setFeedbackSettings(SettingsDSLKt.slamFeedbackSettings(fill));
   }
}
