/*
 * Base for the fluent capture builders. Camera, torch, overlay, timeout and debug settings are not
 * stored here; they are read from and written to the options object that a subclass returns from
 * getOptions. The preview surface is the one value kept in a field. Every fluent method applies
 * its value and returns getSelf(), so a chain keeps the subclass type T. Settings only accumulate
 * if getOptions returns the same object on each call.
 */
package com.dramevik.smartsdk.wrapper.builder;

import com.dramevik.smartsdk.wrapper.CaptureProcess;
import com.jalravik.mph_bio_sdk.android.sdk.diagnostic.debug.settings.DebugDataSettings;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Camera;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.ICaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Overlay;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Torch;

import morpho.urt.msc.mscengine.MorphoSurfaceView;

import kotlin.jvm.internal.Intrinsics;

public abstract class CaptureProcessBuilder<T, R> implements CaptureProcess.Builder<T, R> {
    public abstract ICaptureOptions getOptions();

    /**
     * Stays null until preview(...) or setPreview is called; setPreview also accepts null.
     */
    private MorphoSurfaceView preview;

    public final Camera getCamera() {
        // If the options report no camera, this throws instead of passing null on; the other
        // getters treat debug settings, overlay and torch the same way.
        Camera camera = getOptions().getCamera();
        Intrinsics.checkNotNullExpressionValue(camera, "options.camera");
        return camera;
    }

    public final void setCamera(Camera value) {
        Intrinsics.checkNotNullParameter(value, "value");
        getOptions().setCamera(value);
    }

    public final DebugDataSettings getDebugDataSettings() {
        DebugDataSettings debugSettings = getOptions().getDebugSettings();
        Intrinsics.checkNotNullExpressionValue(debugSettings, "options.debugSettings");
        return debugSettings;
    }

    public final void applyDebugDataSettings(DebugDataSettings value) {
        Intrinsics.checkNotNullParameter(value, "value");
        getOptions().setDebugDataSettings(value);
    }

    public final Overlay getOverlay() {
        Overlay overlay = getOptions().getOverlay();
        Intrinsics.checkNotNullExpressionValue(overlay, "options.overlay");
        return overlay;
    }

    public final void setOverlay(Overlay value) {
        Intrinsics.checkNotNullParameter(value, "value");
        getOptions().setOverlay(value);
    }

    public final MorphoSurfaceView getPreview() {
        return this.preview;
    }

    public final void setPreview(MorphoSurfaceView preview) {
        this.preview = preview;
    }

    /**
     * The value is passed through with no range check; its unit is whatever the options object
     * expects.
     */
    public final long getTimeout() {
        return getOptions().getCaptureTimeout();
    }

    public final void setTimeout(long value) {
        getOptions().setCaptureTimeout(value);
    }

    public final Torch getTorch() {
        Torch torch = getOptions().getTorch();
        Intrinsics.checkNotNullExpressionValue(torch, "options.torch");
        return torch;
    }

    public final void setTorch(Torch value) {
        Intrinsics.checkNotNullParameter(value, "value");
        getOptions().setTorch(value);
    }

    /**
     * Subclasses return the instance that the fluent methods hand back, which lets chained calls
     * keep the concrete builder type.
     */
    public abstract T getSelf();

    @Override
    public T torch(Torch torch) {
        Intrinsics.checkNotNullParameter(torch, "torch");
        setTorch(torch);
        return getSelf();
    }

    @Override
    public T timeout(long timeUnit) {
        setTimeout(timeUnit);
        return getSelf();
    }

    @Override
    public T camera(Camera camera) {
        Intrinsics.checkNotNullParameter(camera, "camera");
        setCamera(camera);
        return getSelf();
    }

    /**
     * Although named like a setter, this is the fluent form; it delegates to
     * applyDebugDataSettings, which is the plain setter.
     */
    @Override
    public T setDebugDataSettings(DebugDataSettings debugDataSettings) {
        Intrinsics.checkNotNullParameter(debugDataSettings, "debugDataSettings");
        applyDebugDataSettings(debugDataSettings);
        return getSelf();
    }

    @Override
    public T preview(MorphoSurfaceView preview) {
        // Unlike setPreview, this path rejects null.
        Intrinsics.checkNotNullParameter(preview, "preview");
        this.preview = preview;
        return getSelf();
    }

    @Override
    public T overlay(Overlay overlay) {
        Intrinsics.checkNotNullParameter(overlay, "overlay");
        setOverlay(overlay);
        return getSelf();
    }
}
