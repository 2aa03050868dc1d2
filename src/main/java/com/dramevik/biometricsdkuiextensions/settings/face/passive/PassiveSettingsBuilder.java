package com.dramevik.biometricsdkuiextensions.settings.face.passive;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * DSL feature class.
 * Used internally in SettingsDSL.
 */
public final class PassiveSettingsBuilder {

    /**
     * The default scene is built eagerly and carries every nested builder default.
     */
    private PassiveSceneSettings scene = SettingsDSLKt.sceneSettings(new Function1<PassiveSceneSettingsBuilder, Unit>() {
        /**
         * {@inheritDoc}
         */
        @Override
        public Unit invoke(PassiveSceneSettingsBuilder receiver) {
            Intrinsics.checkNotNullParameter(receiver, "$receiver");
            return Unit.INSTANCE;
        }
    });

    /**
     * Same value as DEFAULT_TIMEOUT_PASSIVE_CAPTURE.
     */
    private int timeout = 30;

    /**
     * Builder function.
     * @return Corresponding feature settings.
     */
    public final PassiveCaptureSettings build() {
        return new PassiveCaptureSettings(scene);
    }

    /**
     * @return Scene settings.
     */
    public final PassiveSceneSettings getScene() {
        return scene;
    }

    /**
     * @return Timeout.
     */
    public final int getTimeout() {
        return timeout;
    }

    /**
     * Setter for scene.
     * @param value Value.
     */
    public final void setScene(PassiveSceneSettings value) {
        // Null fails fast here, so build always receives a non-null scene.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        scene = value;
    }

    /**
     * Setter for timeout.
     * @param value Value.
     */
    public final void setTimeout(int value) {
        timeout = value;
    }
}
