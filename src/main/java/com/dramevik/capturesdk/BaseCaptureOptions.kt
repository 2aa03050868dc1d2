/*
 * Holds the camera, torch, overlay, capture-timeout and debug-data choices for one capture. Each
 * choice lives in its own CaptureOptionParameter, built from a CaptureConfiguration value (or the
 * optional file debug configuration) plus a fixed default. Every ICaptureOptions getter and setter
 * delegates to the matching parameter. The log level is not stored separately but read from the
 * current debug settings.
 */
package com.dramevik.capturesdk

import com.jalravik.mph_bio_sdk.android.sdk.common.LogLevel
import com.jalravik.mph_bio_sdk.android.sdk.configfile.model.CaptureOptionParameter
import com.jalravik.mph_bio_sdk.android.sdk.diagnostic.debug.settings.DebugDataSettings
import com.jalravik.mph_bio_sdk.android.sdk.diagnostic.debug.settings.DebugSettingsBuilder
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Camera
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.ICaptureOptions
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Overlay
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Torch

abstract class BaseCaptureOptions(
    useCaseConfig: CaptureConfiguration,
    fileConfiguration: FileDebugDataConfiguration?
) : ICaptureOptions {

    /**
     * These defaults are the same constants in every instance. They seed the parameters below and
     * are also folded into hashCode and equals, where they never differ between instances.
     */
    private val defaultTorch = Torch.OFF
    private val defaultCamera = Camera.FRONT
    private val defaultOverlay = Overlay.OFF
    /**
     * The fallback timeout is a plain Long. Nothing in this class converts or range-checks
     * timeouts, and setCaptureTimeout stores any value, including zero or a negative one.
     */
    private val defaultTimeout = 120L

    private val cameraParameter = CaptureOptionParameter(
        value = useCaseConfig.getCamera(),
        defaultValue = defaultCamera)

    private val torchParameter = CaptureOptionParameter(
        value = useCaseConfig.getTorch(),
        defaultValue = defaultTorch)

    private val overlayParameter = CaptureOptionParameter(
        value = useCaseConfig.getOverlay(),
        defaultValue = defaultOverlay)

    private val captureTimeoutParameter = CaptureOptionParameter(
        value = useCaseConfig.getCaptureTimeout(),
        defaultValue = defaultTimeout)

    /**
     * With no file configuration the safe call yields null, so the parameter receives null as its
     * value next to freshly built default settings.
     */
    private val debugSettingsParameter = CaptureOptionParameter(
        value = fileConfiguration?.toDebugDataSettings(),
        defaultValue = createDefaultDebugSettings())

    /**
     * This is a function rather than a property, so the initializer above can call it even though
     * it is declared later. Each call builds a new settings object.
     */
    private fun createDefaultDebugSettings() = DebugSettingsBuilder().build()

    override fun getCamera(): Camera = cameraParameter.get()

    override fun setCamera(camera: Camera) {
        cameraParameter.set(camera)
    }

    override fun getTorch(): Torch = torchParameter.get()

    override fun getOverlay(): Overlay = overlayParameter.get()

    override fun getCaptureTimeout(): Long = captureTimeoutParameter.get()

    override fun setCaptureTimeout(timeout: Long) {
        captureTimeoutParameter.set(timeout)
    }

    override fun getDebugSettings(): DebugDataSettings = debugSettingsParameter.get()

    /**
     * The log level comes from whatever debug settings are current, so replacing them through
     * either debug setter also changes it.
     */
    override fun getLogLevel(): LogLevel = debugSettingsParameter.get().logLevel

    override fun setDebugDataSettings(settings: DebugDataSettings) {
        debugSettingsParameter.set(settings)
    }

    override fun setTorch(torch: Torch) {
        torchParameter.set(torch)
    }

    override fun setOverlay(overlay: Overlay) {
        overlayParameter.set(overlay)
    }

    /**
     * This writes the same parameter as setDebugDataSettings, so the two setters are
     * interchangeable.
     */
    override fun setDebugOptions(debugOptions: DebugDataSettings) {
        debugSettingsParameter.set(debugOptions)
    }

    /**
     * Uses the usual 31-multiplier fold over exactly the fields compared in equals, so equal
     * instances get equal hashes. The three default terms are identical everywhere, so only the
     * parameters make hashes differ.
     */
    override fun hashCode(): Int {
        var result = defaultCamera.hashCode()
        result = 31 * result + defaultTorch.hashCode()
        result = 31 * result + defaultOverlay.hashCode()
        result = 31 * result + cameraParameter.hashCode()
        result = 31 * result + torchParameter.hashCode()
        result = 31 * result + overlayParameter.hashCode()
        result = 31 * result + captureTimeoutParameter.hashCode()
        result = 31 * result + debugSettingsParameter.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        // The exact-class test makes instances of two different subclasses unequal even when their
        // options match. The is check then lets the private fields of other be read.
        return (other != null &&
                this::class.java == other.javaClass &&
                other is BaseCaptureOptions &&
                this.defaultCamera == other.defaultCamera &&
                this.defaultTorch == other.defaultTorch &&
                this.defaultOverlay == other.defaultOverlay &&
                this.cameraParameter == other.cameraParameter &&
                this.torchParameter == other.torchParameter &&
                this.overlayParameter == other.overlayParameter &&
                this.captureTimeoutParameter == other.captureTimeoutParameter &&
                this.debugSettingsParameter == other.debugSettingsParameter)
    }
}
