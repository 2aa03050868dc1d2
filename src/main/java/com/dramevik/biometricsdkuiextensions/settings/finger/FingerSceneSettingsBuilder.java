/*
 * Collects the four parts of a finger capture scene (rectangle, background, scale preview and
 * tapping feedback) and passes them to FingerSceneSettings in that order on build. Each field is
 * filled at construction by running an empty fill function through a DSL helper, so a new builder
 * already holds complete defaults, and build works without any setter call. Each setter rejects
 * null.
 */
package com.dramevik.biometricsdkuiextensions.settings.finger;

import com.dramevik.biometricsdkuiextensions.model.common.Scale2D;
import com.dramevik.biometricsdkuiextensions.settings.Gradient;
import com.dramevik.biometricsdkuiextensions.settings.TappingFeedback;

import kotlin.jvm.internal.Intrinsics;

public final class FingerSceneSettingsBuilder {
    /**
     * The rectangle comes from this package's SettingsDSLKt, while the other three parts come from
     * the class of the same name in the settings package, which is why those calls are fully
     * qualified.
     */
    private RectangleSettings rectangle = SettingsDSLKt.rectangleSettings(FingerSceneSettingsBuilder$rectangle$1.INSTANCE);
    private Gradient background = com.dramevik.biometricsdkuiextensions.settings.SettingsDSLKt.gradient(FingerSceneSettingsBuilder$background$1.INSTANCE);
    private Scale2D scalePreview = com.dramevik.biometricsdkuiextensions.settings.SettingsDSLKt.scaleSettings(FingerSceneSettingsBuilder$scalePreview$1.INSTANCE);
    private TappingFeedback tappingFeedback = com.dramevik.biometricsdkuiextensions.settings.SettingsDSLKt.tappingFeedback(FingerSceneSettingsBuilder$tappingFeedback$1.INSTANCE);

    public final FingerSceneSettings build() {
        // Passes the current field references, so the objects last set before this call are the
        // ones the scene receives.
        return new FingerSceneSettings(this.rectangle, this.background, this.scalePreview, this.tappingFeedback);
    }

    public final Gradient getBackground() {
        return this.background;
    }

    public final RectangleSettings getRectangle() {
        return this.rectangle;
    }

    public final Scale2D getScalePreview() {
        return this.scalePreview;
    }

    public final TappingFeedback getTappingFeedback() {
        return this.tappingFeedback;
    }

    public final void setBackground(Gradient gradient) {
        Intrinsics.checkNotNullParameter(gradient, "<set-?>");
        this.background = gradient;
    }

    public final void setRectangle(RectangleSettings rectangleSettings) {
        Intrinsics.checkNotNullParameter(rectangleSettings, "<set-?>");
        this.rectangle = rectangleSettings;
    }

    public final void setScalePreview(Scale2D scale2D) {
        Intrinsics.checkNotNullParameter(scale2D, "<set-?>");
        this.scalePreview = scale2D;
    }

    public final void setTappingFeedback(TappingFeedback tappingFeedback) {
        Intrinsics.checkNotNullParameter(tappingFeedback, "<set-?>");
        this.tappingFeedback = tappingFeedback;
    }
}
