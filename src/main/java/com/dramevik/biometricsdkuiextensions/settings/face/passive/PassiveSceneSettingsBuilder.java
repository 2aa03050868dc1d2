/*
 * Collects the options of a passive face-capture scene and assembles a PassiveSceneSettings from
 * them. The countdown, overlay and feedback objects are built when the builder is created, by
 * passing no-op fill lambdas to DSL helpers. Callers may replace them through the setters. build()
 * then combines them with the scene values inherited from FaceSceneSettingsBuilder. Each build()
 * call reads the current fields, so setters must run before it.
 */
package com.dramevik.biometricsdkuiextensions.settings.face.passive;

import com.dramevik.biometricsdkuiextensions.settings.face.FaceSceneSettingsBuilder;
import com.dramevik.biometricsdkuiextensions.settings.face.FeedbackSettings;
import com.dramevik.biometricsdkuiextensions.settings.face.FeedbackSettingsBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * DSL feature class.
 * Used internally in SettingsDSL.
 */
public final class PassiveSceneSettingsBuilder extends FaceSceneSettingsBuilder {

    /**
     * Because the lambda changes nothing, this keeps CountdownSettingsBuilder's defaults of 3
     * seconds and "Countdown...".
     */
    private CountdownSettings countdownSettings = SettingsDSLKt.countdownSettings(new Function1<CountdownSettingsBuilder, Unit>() {
        /**
         * {@inheritDoc}
         */
        @Override
        public Unit invoke(CountdownSettingsBuilder receiver) {
            Intrinsics.checkNotNullParameter(receiver, "$receiver");
            // Returning without touching the receiver is what leaves every default in place.
            return Unit.INSTANCE;
        }
    });

    /**
     * Defaults from OverlaySettingsBuilder: showOverlay false, the default face-overlay drawable
     * and padding dimens, and the default overlay text settings.
     */
    private OverlaySettings overlaySettings = SettingsDSLKt.overlaySettings(new Function1<OverlaySettingsBuilder, Unit>() {
        /**
         * {@inheritDoc}
         */
        @Override
        public Unit invoke(OverlaySettingsBuilder receiver) {
            Intrinsics.checkNotNullParameter(receiver, "$receiver");
            return Unit.INSTANCE;
        }
    });

    /**
     * Feedback defaults come from passiveFeedbackSettings in the parent settings package, not from
     * this package's SettingsDSLKt.
     */
    private FeedbackSettings feedbackSettings = com.dramevik.biometricsdkuiextensions.settings.SettingsDSLKt.passiveFeedbackSettings(new Function1<FeedbackSettingsBuilder, Unit>() {
        /**
         * {@inheritDoc}
         */
        @Override
        public Unit invoke(FeedbackSettingsBuilder receiver) {
            Intrinsics.checkNotNullParameter(receiver, "$receiver");
            return Unit.INSTANCE;
        }
    });

    /**
     * Builder function.
     * @return Corresponding feature settings.
     */
    public final PassiveSceneSettings build() {
        // Argument order must match the PassiveSceneSettings constructor: positions 1–5 and 7 come
        // from inherited getters, and 6, 8 and 9 come from this builder's fields.
        return new PassiveSceneSettings(
                getBackground(),
                getScalePreview(),
                getTappingFeedback(),
                getResultSettings(),
                getVerticalTiltFeedback(),
                feedbackSettings,
                getCaptureDelaySettings(),
                countdownSettings,
                overlaySettings
        );
    }

    /**
     * @return Countdown settings.
     */
    public final CountdownSettings getCountdownSettings() {
        return countdownSettings;
    }

    /**
     * @return Feedback settings.
     */
    public final FeedbackSettings getFeedbackSettings() {
        return feedbackSettings;
    }

    /**
     * @return Overlay settings.
     */
    public final OverlaySettings getOverlaySettings() {
        return overlaySettings;
    }

    /**
     * Setter for countdownSettings.
     * @param value Value.
     */
    public final void setCountdownSettings(CountdownSettings value) {
        // A null value throws NullPointerException before the field changes, so build() never
        // receives null here.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        countdownSettings = value;
    }

    /**
     * Setter for feedbackSettings.
     * @param value Value.
     */
    public final void setFeedbackSettings(FeedbackSettings value) {
        // Same non-null rule as the other setters; the old value stays if this throws.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        feedbackSettings = value;
    }

    /**
     * Setter for overlaySettings.
     * @param value Value.
     */
    public final void setOverlaySettings(OverlaySettings value) {
        // Rejecting null here keeps the overlaySettings argument of build() non-null.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        overlaySettings = value;
    }
}
