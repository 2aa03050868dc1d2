package com.dramevik.biometricsdkuiextensions.settings.face.jointhepoints;

import android.graphics.Color;

import com.dramevik.biometricsdkuiextensions.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * DSL feature class.
 */
public final class TargetSettingsBuilder {

    private float capturedTargetOpacity;

    /**
     * ResId fields hold drawable resource IDs, not bitmaps or colors.
     */
    private int capturedImageResId = R.drawable.ic_target_joined;

    /**
     * Color fields hold packed ARGB ints. A six-digit hex string parses with alpha 0xFF, so these
     * defaults are fully opaque.
     */
    private int capturedImageSolidColor = Color.parseColor("#430099");

    private TextSettings displayTextSettings;

    private int failedImageResId = R.drawable.ic_challenge_failed;

    private int failedImageSolidColor = Color.parseColor("#761919");

    private int notSelectedImageResId = R.drawable.ic_target_free;

    private int notSelectedSolidColor = Color.parseColor("#430099");

    private int progressColor;

    private PulseAnimationSettings pulseAnim;

    private int selectedImageResId = R.drawable.ic_target_connecting_light_blue;

    private int selectedImageSolidColor = Color.parseColor("#007dba");

    private boolean shouldShowProgress;

    /**
     * Starts false because the constructor never assigns it.
     */
    private boolean showMarkOnCurrentTarget;

    private int startingImageResId = R.drawable.ic_target_connecting;

    private TargetSize startingPointSize;

    private int startingPointSolidColor = Color.parseColor("#430099");

    private int textColor;

    public TargetSettingsBuilder() {
        // Defaults that are not set inline are assigned here. Until this runs,
        // capturedTargetOpacity is 0, progressColor and textColor are 0, and the reference fields
        // are null.
        TargetSettings.Companion companion = TargetSettings.Companion;

        startingPointSize = companion.getSTARTING_POINT_SIZE_DEFAULT$ui_extensions_release();
        shouldShowProgress = true;
        // The empty lambda leaves the builder untouched, so pulseAnim holds whatever a fresh
        // PulseAnimationSettingsBuilder builds. It is built once per TargetSettingsBuilder, and
        // callers replace it through setPulseAnim.
        pulseAnim = SettingsDSLKt.pulseAnimationSettings(new Function1<PulseAnimationSettingsBuilder, Unit>() {
            /**
             * {@inheritDoc}
             */
            @Override
            public Unit invoke(PulseAnimationSettingsBuilder receiver) {
                Intrinsics.checkNotNullParameter(receiver, "$receiver");
                return Unit.INSTANCE;
            }
        });
        capturedTargetOpacity = 1.0f;
        progressColor = Color.parseColor("#330370");
        textColor = Color.parseColor("#FFFFFF");
        // Comes from the TargetSettings companion, so changing that default changes every new
        // builder.
        displayTextSettings = companion.getDEFAULT_TEXT_SETTINGS();
    }

    /**
     * Builder function.
     * @return Corresponding feature settings.
     */
    public final TargetSettings build() {
        // Arguments are positional and must follow the TargetSettings constructor order. Most of
        // them are ints, so swapping two still compiles and silently mixes up colors and
        // resources. Each call returns a new TargetSettings that shares the current pulseAnim and
        // startingPointSize references.
        return new TargetSettings(
                notSelectedImageResId,
                notSelectedSolidColor,
                selectedImageResId,
                selectedImageSolidColor,
                capturedImageResId,
                capturedImageSolidColor,
                failedImageResId,
                failedImageSolidColor,
                startingImageResId,
                startingPointSolidColor,
                startingPointSize,
                shouldShowProgress,
                pulseAnim,
                capturedTargetOpacity,
                progressColor,
                showMarkOnCurrentTarget,
                textColor,
                displayTextSettings
        );
    }

    /**
     * @return Resource image for captured state.
     */
    public final int getCapturedImageResId() {
        return capturedImageResId;
    }

    /**
     * @return Color value.
     */
    public final int getCapturedImageSolidColor() {
        return capturedImageSolidColor;
    }

    /**
     * @return Target opacity value.
     */
    public final float getCapturedTargetOpacity() {
        return capturedTargetOpacity;
    }

    /**
     * @return Text setting.
     */
    public final TextSettings getDisplayTextSettings() {
        return displayTextSettings;
    }

    /**
     * @return Resource image for failed state.
     */
    public final int getFailedImageResId() {
        return failedImageResId;
    }

    /**
     * @return Color value.
     */
    public final int getFailedImageSolidColor() {
        return failedImageSolidColor;
    }

    /**
     * @return Resource image for not selected state.
     */
    public final int getNotSelectedImageResId() {
        return notSelectedImageResId;
    }

    /**
     * @return Color value.
     */
    public final int getNotSelectedSolidColor() {
        return notSelectedSolidColor;
    }

    /**
     * @return Color value.
     */
    public final int getProgressColor() {
        return progressColor;
    }

    /**
     * @return Pulse animation setting.
     */
    public final PulseAnimationSettings getPulseAnim() {
        return pulseAnim;
    }

    /**
     * @return Resource image for selected state.
     */
    public final int getSelectedImageResId() {
        return selectedImageResId;
    }

    /**
     * @return Color value.
     */
    public final int getSelectedImageSolidColor() {
        return selectedImageSolidColor;
    }

    /**
     * @return Flag.
     */
    public final boolean getShouldShowProgress() {
        return shouldShowProgress;
    }

    /**
     * @return Flag.
     */
    public final boolean getShowMarkOnCurrentTarget() {
        return showMarkOnCurrentTarget;
    }

    /**
     * @return Resource image for starting point.
     */
    public final int getStartingImageResId() {
        return startingImageResId;
    }

    /**
     * @return Starting size.
     */
    public final TargetSize getStartingPointSize() {
        return startingPointSize;
    }

    /**
     * @return Color value.
     */
    public final int getStartingPointSolidColor() {
        return startingPointSolidColor;
    }

    /**
     * @return Color value.
     */
    public final int getTextColor() {
        return textColor;
    }

    /**
     * Setter for capturedImageResId.
     * @param value Value.
     */
    public final void setCapturedImageResId(int value) {
        capturedImageResId = value;
    }

    /**
     * Setter for capturedImageSolidColor.
     * @param value Value.
     */
    public final void setCapturedImageSolidColor(int value) {
        capturedImageSolidColor = value;
    }

    /**
     * Setter for capturedTargetOpacity.
     * @param value Value.
     */
    public final void setCapturedTargetOpacity(float value) {
        // No range check: the value reaches TargetSettings unchanged.
        capturedTargetOpacity = value;
    }

    /**
     * Setter for displayTextSettings.
     * @param value Value.
     */
    public final void setDisplayTextSettings(TextSettings value) {
        // Null fails fast here, so build never passes a null displayTextSettings.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        displayTextSettings = value;
    }

    /**
     * Setter for failedImageResId.
     * @param value Value.
     */
    public final void setFailedImageResId(int value) {
        failedImageResId = value;
    }

    /**
     * Setter for failedImageSolidColor.
     * @param value Value.
     */
    public final void setFailedImageSolidColor(int value) {
        failedImageSolidColor = value;
    }

    /**
     * Setter for notSelectedImageResId.
     * @param value Value.
     */
    public final void setNotSelectedImageResId(int value) {
        notSelectedImageResId = value;
    }

    /**
     * Setter for notSelectedSolidColor.
     * @param value Value.
     */
    public final void setNotSelectedSolidColor(int value) {
        notSelectedSolidColor = value;
    }

    /**
     * Setter for progressColor.
     * @param value Value.
     */
    public final void setProgressColor(int value) {
        progressColor = value;
    }

    /**
     * Setter for pulseAnim.
     * @param value Value.
     */
    public final void setPulseAnim(PulseAnimationSettings value) {
        // Null fails fast here, so build always passes a non-null pulseAnim.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        pulseAnim = value;
    }

    /**
     * Setter for selectedImageResId.
     * @param value Value.
     */
    public final void setSelectedImageResId(int value) {
        selectedImageResId = value;
    }

    /**
     * Setter for selectedImageSolidColor.
     * @param value Value.
     */
    public final void setSelectedImageSolidColor(int value) {
        selectedImageSolidColor = value;
    }

    /**
     * Setter for shouldShowProgress.
     * @param value Flag.
     */
    public final void setShouldShowProgress(boolean value) {
        shouldShowProgress = value;
    }

    /**
     * Setter for showMarkOnCurrentTarget.
     * @param value Flag.
     */
    public final void setShowMarkOnCurrentTarget(boolean value) {
        showMarkOnCurrentTarget = value;
    }

    /**
     * Setter for startingImageResId.
     * @param value Value.
     */
    public final void setStartingImageResId(int value) {
        startingImageResId = value;
    }

    /**
     * Setter for startingPointSize.
     * @param value Value.
     */
    public final void setStartingPointSize(TargetSize value) {
        // Null fails fast here, so build always passes a non-null startingPointSize.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        startingPointSize = value;
    }

    /**
     * Setter for startingPointSolidColor.
     * @param value Value.
     */
    public final void setStartingPointSolidColor(int value) {
        startingPointSolidColor = value;
    }

    /**
     * Setter for textColor.
     * @param value Value.
     */
    public final void setTextColor(int value) {
        textColor = value;
    }
}
