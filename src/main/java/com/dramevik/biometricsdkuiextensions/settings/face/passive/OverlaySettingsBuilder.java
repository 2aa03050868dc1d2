package com.dramevik.biometricsdkuiextensions.settings.face.passive;

import com.dramevik.biometricsdkuiextensions.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * DSL feature class.
 * Used internally in SettingsDSL.
 */
public final class OverlaySettingsBuilder {

    private int imageRes = R.drawable.ic_face_overlay;

    /**
     * Both margins hold dimension resource IDs, not pixel values, and need resolving through
     * Resources before use.
     */
    private int marginHorizontal = R.dimen.default_face_overlay_horizontal_padding;

    private int marginVertical = R.dimen.default_face_overlay_vertical_padding;

    /**
     * False unless set, so a default build has the overlay hidden.
     */
    private boolean showOverlay;

    /**
     * Built once per builder with an empty lambda, so it carries the OverlayTextSettingsBuilder
     * defaults until setText replaces it.
     */
    private OverlayTextSettings text = SettingsDSLKt.overlayTextSettings(new Function1<OverlayTextSettingsBuilder, Unit>() {
        /**
         * {@inheritDoc}
         */
        @Override
        public Unit invoke(OverlayTextSettingsBuilder receiver) {
            Intrinsics.checkNotNullParameter(receiver, "$receiver");
            return Unit.INSTANCE;
        }
    });

    /**
     * Builder function.
     * @return Corresponding feature settings.
     */
    public final OverlaySettings build() {
        // Vertical comes before horizontal here, the reverse of the field order, so the order must
        // match the OverlaySettings constructor.
        return new OverlaySettings(showOverlay, imageRes, marginVertical, marginHorizontal, text);
    }

    /**
     * @return Value.
     */
    public final int getImageRes() {
        return imageRes;
    }

    /**
     * @return Value.
     */
    public final int getMarginHorizontal() {
        return marginHorizontal;
    }

    /**
     * @return Value.
     */
    public final int getMarginVertical() {
        return marginVertical;
    }

    /**
     * @return Flag.
     */
    public final boolean getShowOverlay() {
        return showOverlay;
    }

    /**
     * @return Text settings.
     */
    public final OverlayTextSettings getText() {
        return text;
    }

    /**
     * Setter for imageRes.
     * @param value Value.
     */
    public final void setImageRes(int value) {
        imageRes = value;
    }

    /**
     * Setter for marginHorizontal.
     * @param value Value.
     */
    public final void setMarginHorizontal(int value) {
        marginHorizontal = value;
    }

    /**
     * Setter for marginVertical.
     * @param value Value.
     */
    public final void setMarginVertical(int value) {
        marginVertical = value;
    }

    /**
     * Setter for showOverlay.
     * @param value Flag.
     */
    public final void setShowOverlay(boolean value) {
        showOverlay = value;
    }

    /**
     * Setter for text.
     * @param value Value.
     */
    public final void setText(OverlayTextSettings value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        text = value;
    }
}
