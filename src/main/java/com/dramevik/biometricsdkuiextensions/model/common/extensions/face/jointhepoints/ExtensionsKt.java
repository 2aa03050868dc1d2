/*
 * Lets a join-the-points configuration be written as nested blocks. scene attaches scene settings
 * to a JoinThePointsSettingsBuilder, and feedback, target, pointer and result attach sub-settings
 * to the JoinThePointsSceneSettingsBuilder that a scene block works on. Each method follows one
 * pattern: it null-checks both arguments, passes fill to a factory in a SettingsDSLKt class, and
 * hands the factory's return value to one setter on the first argument. The methods keep no state
 * of their own.
 */
package com.dramevik.biometricsdkuiextensions.model.common.extensions.face.jointhepoints;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.dramevik.biometricsdkuiextensions.settings.SettingsDSLKt;
import com.dramevik.biometricsdkuiextensions.settings.face.FeedbackSettingsBuilder;
import com.dramevik.biometricsdkuiextensions.settings.face.JoinThePointsResultSettingsBuilder;
import com.dramevik.biometricsdkuiextensions.settings.face.jointhepoints.JoinThePointsSceneSettingsBuilder;
import com.dramevik.biometricsdkuiextensions.settings.face.jointhepoints.JoinThePointsSettingsBuilder;
import com.dramevik.biometricsdkuiextensions.settings.face.jointhepoints.PointerSettingsBuilder;
import com.dramevik.biometricsdkuiextensions.settings.face.jointhepoints.TargetSettingsBuilder;

public final class ExtensionsKt {
    /**
     * Unlike the other four methods, which use the join-the-points SettingsDSLKt, this takes its
     * factory, jtpFeedbackSettings, from the top-level settings SettingsDSLKt.
     */
    public static final void feedback(JoinThePointsSceneSettingsBuilder $this$feedback, Function1<? super FeedbackSettingsBuilder, Unit> fill) {
      // Both checks run before the factory or the setter, so a null argument throws and no setter
      // is reached.
      Intrinsics.checkNotNullParameter($this$feedback, "$this$feedback");
      Intrinsics.checkNotNullParameter(fill, "fill");
      $this$feedback.setFeedbackSettings(SettingsDSLKt.jtpFeedbackSettings(fill));
   }

    public static final void target(JoinThePointsSceneSettingsBuilder $this$target, Function1<? super TargetSettingsBuilder, Unit> fill) {
      Intrinsics.checkNotNullParameter($this$target, "$this$target");
      Intrinsics.checkNotNullParameter(fill, "fill");
      $this$target.setTarget(com.dramevik.biometricsdkuiextensions.settings.face.jointhepoints.SettingsDSLKt.targetSettings(fill));
   }

    public static final void pointer(JoinThePointsSceneSettingsBuilder $this$pointer, Function1<? super PointerSettingsBuilder, Unit> fill) {
      Intrinsics.checkNotNullParameter($this$pointer, "$this$pointer");
      Intrinsics.checkNotNullParameter(fill, "fill");
      $this$pointer.setPointer(com.dramevik.biometricsdkuiextensions.settings.face.jointhepoints.SettingsDSLKt.pointerSettings(fill));
   }

    /**
     * This is the outer level of the nesting. The fill passed here takes a
     * JoinThePointsSceneSettingsBuilder, the type the other four methods extend.
     */
    public static final void scene(JoinThePointsSettingsBuilder $this$scene, Function1<? super JoinThePointsSceneSettingsBuilder, Unit> fill) {
      Intrinsics.checkNotNullParameter($this$scene, "$this$scene");
      Intrinsics.checkNotNullParameter(fill, "fill");
      $this$scene.setScene(com.dramevik.biometricsdkuiextensions.settings.face.jointhepoints.SettingsDSLKt.sceneSettings(fill));
   }

    /**
     * This uses JoinThePointsResultSettingsBuilder, not the ResultSettingsBuilder used by the
     * passive and slam result methods.
     */
    public static final void result(JoinThePointsSceneSettingsBuilder $this$result, Function1<? super JoinThePointsResultSettingsBuilder, Unit> fill) {
      Intrinsics.checkNotNullParameter($this$result, "$this$result");
      Intrinsics.checkNotNullParameter(fill, "fill");
      $this$result.setResultSettings(com.dramevik.biometricsdkuiextensions.settings.face.jointhepoints.SettingsDSLKt.resultSettings(fill));
   }
}
