/*
 * Accumulates the pieces of a passive-video face scene and assembles them into
 * PassiveVideoSceneSettings. The constructor fills the three passive-video fields with defaults
 * produced by running empty configuration blocks, while the common face fields come from the
 * FaceSceneSettingsBuilder base. A caller's block, run after construction by the DSL functions,
 * can overwrite any of these through the setters. build then reads every field as it stands.
 */
package com.dramevik.biometricsdkuiextensions.settings.face.passivevideo;

import com.dramevik.biometricsdkuiextensions.settings.face.FaceSceneSettingsBuilder;
import com.dramevik.biometricsdkuiextensions.settings.face.FeedbackSettings;
import com.dramevik.biometricsdkuiextensions.settings.face.FeedbackSettingsBuilder;
import com.dramevik.biometricsdkuiextensions.ui.scene.overlay.FaceOverlaySettings;
import com.dramevik.biometricsdkuiextensions.ui.scene.overlay.FaceOverlaySettingsBuilder;
import com.dramevik.biometricsdkuiextensions.ui.scene.overlay.FaceOverlaySettingsKt;
import com.dramevik.biometricsdkuiextensions.ui.screen.preparation.PreparationScreenSettings;
import com.dramevik.biometricsdkuiextensions.ui.screen.preparation.PreparationScreenSettingsBuilder;
import com.dramevik.biometricsdkuiextensions.ui.screen.preparation.PreparationScreenSettingsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PassiveVideoSceneSettingsBuilder extends FaceSceneSettingsBuilder {
    /**
     * Starts as the passive-video defaults from the shared settings DSL, not the slam ones.
     */
    private FeedbackSettings feedbackSettings;
    private PreparationScreenSettings preparationScreenSettings;
    private FaceOverlaySettings faceOverlaySettings;

    public PassiveVideoSceneSettingsBuilder() {
        // The base constructor runs first, so the inherited face defaults exist before the fields
        // below are set.
        super();
        // Empty blocks yield the default settings.
        this.feedbackSettings = com.dramevik.biometricsdkuiextensions.settings.SettingsDSLKt.passiveVideoFeedbackSettings(new Function1<FeedbackSettingsBuilder, Unit>() {
            public Unit invoke(FeedbackSettingsBuilder receiver) {
                return Unit.INSTANCE;
            }
        });
        // Built through the preparation screen package's own DSL function with an empty block.
        this.preparationScreenSettings = PreparationScreenSettingsKt.preparationScreenSettings
                (new Function1<PreparationScreenSettingsBuilder, Unit>() {
                    public Unit invoke(PreparationScreenSettingsBuilder receiver) {
                        return Unit.INSTANCE;
                    }
                });
        this.faceOverlaySettings = FaceOverlaySettingsKt.faceOverlaySettings
                (new Function1<FaceOverlaySettingsBuilder, Unit>() {
                    public Unit invoke(FaceOverlaySettingsBuilder receiver) {
                        return Unit.INSTANCE;
                    }
                });
    }

    public final FeedbackSettings getFeedbackSettings() {
        return this.feedbackSettings;
    }

    /**
     * Replaces the default wholesale rather than merging with it, and the value is stored as
     * given.
     */
    public final void setFeedbackSettings(FeedbackSettings feedbackSettings) {
        this.feedbackSettings = feedbackSettings;
    }

    public final PreparationScreenSettings getPreparationScreenSettings() {
        return this.preparationScreenSettings;
    }

    public final void setPreparationScreenSettings(PreparationScreenSettings preparationScreenSettings) {
        this.preparationScreenSettings = preparationScreenSettings;
    }

    public final FaceOverlaySettings getFaceOverlaySettings() {
        return this.faceOverlaySettings;
    }

    public final void setFaceOverlaySettings(FaceOverlaySettings faceOverlaySettings) {
        this.faceOverlaySettings = faceOverlaySettings;
    }

    /**
     * Arguments are positional, so their order has to follow the PassiveVideoSceneSettings
     * constructor: the six inherited face values interleaved with the three passive-video ones,
     * with feedback between vertical tilt and capture delay.
     */
    public final PassiveVideoSceneSettings build() {
        return new PassiveVideoSceneSettings(this.getBackground(), this.getScalePreview(),
                this.getTappingFeedback(), this.getResultSettings(), this.getVerticalTiltFeedback(),
                this.feedbackSettings, this.getCaptureDelaySettings(),
                this.preparationScreenSettings, this.faceOverlaySettings);
    }
}
