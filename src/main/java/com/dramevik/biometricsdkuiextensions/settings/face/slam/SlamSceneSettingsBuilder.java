/*
 * Accumulates a slam face scene. Common face values come from the FaceSceneSettingsBuilder base,
 * and the only slam-specific field is the feedback settings, which is defaulted in the constructor
 * and can be replaced through its setter before build.
 */
package com.dramevik.biometricsdkuiextensions.settings.face.slam;

import com.dramevik.biometricsdkuiextensions.settings.face.FaceSceneSettingsBuilder;
import com.dramevik.biometricsdkuiextensions.settings.face.FeedbackSettings;
import com.dramevik.biometricsdkuiextensions.settings.face.FeedbackSettingsBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SlamSceneSettingsBuilder extends FaceSceneSettingsBuilder {
    /**
     * Starts as the slam defaults from the shared settings DSL, not the passive-video ones.
     */
    private FeedbackSettings feedbackSettings;

    public SlamSceneSettingsBuilder() {
        super();
        // An empty block yields the default feedback settings.
        this.feedbackSettings = com.dramevik.biometricsdkuiextensions.settings.SettingsDSLKt.slamFeedbackSettings(new Function1<FeedbackSettingsBuilder, Unit>() {
            public Unit invoke(FeedbackSettingsBuilder receiver) {
                return Unit.INSTANCE;
            }
        });
    }

    public final FeedbackSettings getFeedbackSettings() {
        return this.feedbackSettings;
    }

    public final void setFeedbackSettings(FeedbackSettings feedbackSettings) {
        this.feedbackSettings = feedbackSettings;
    }

    /**
     * Passes seven positional arguments, the six inherited values plus feedback, in the
     * SlamSceneSettings constructor's order; unlike passive video, there is no preparation screen
     * or face overlay.
     */
    public final SlamSceneSettings build() {
        return new SlamSceneSettings(this.getBackground(), this.getScalePreview(), this.getTappingFeedback(),
                this.getResultSettings(), this.getVerticalTiltFeedback(),
                this.feedbackSettings, this.getCaptureDelaySettings());
    }
}
