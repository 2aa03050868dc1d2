/*
 * Holds document-capture settings for the capture SDK. Each value read from a
 * FileDocumentConfiguration is wrapped in a CaptureOptionParameter built from the configured
 * value, which may be null, and a fixed default. Getters read through that parameter and setters
 * overwrite it, so a value set after construction replaces what the configuration supplied. Shared
 * settings live in BaseCaptureOptions, which also takes part in equals and hashCode.
 */
package com.dramevik.capturesdk

import com.dramevik.plugin.core.features.configuration.document.DocumentCaptureModeConfiguration
import com.dramevik.plugin.core.features.configuration.document.DocumentMode
import com.dramevik.smartsdk.video.VideoRecordingOptions
import com.jalravik.mph_bio_sdk.android.sdk.configfile.model.CaptureOptionParameter
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.AcquisitionMode
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.IDocumentCaptureOptions
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.Rectification

internal class FileDocumentCaptureOptions(
    config: FileDocumentConfiguration,
    debugConfiguration: FileDebugDataConfiguration,
): BaseCaptureOptions(config, debugConfiguration), IDocumentCaptureOptions {
    //MSC Options
    private val acquisitionMode = AcquisitionMode.HIGH
    /**
     * Default for documentCaptureMode.
     */
    private val defaultCaptureMode = DocumentMode.READ_MRZ_DOCUMENT_IMAGE_MEDIUM
    private val defaultVideoRecordingOptions = VideoRecordingOptions()
    /**
     * Uses a nested lookup: when config.captureMode is null the value is null as well, leaving
     * only the default.
     */
    private val documentCaptureMode: CaptureOptionParameter<DocumentMode> =
        CaptureOptionParameter(
            value = config.captureMode?.documentCaptureMode,
            defaultValue = defaultCaptureMode
        )
    private val rectification: CaptureOptionParameter<Rectification> =
        CaptureOptionParameter(
            value = config.rectification?.let {
                // The nullable Boolean maps true to ENABLE and false to DISABLE. A missing setting
                // stays null rather than becoming DISABLE, so the ENABLE default still applies.
                when (it) {
                    true -> Rectification.ENABLE
                    false -> Rectification.DISABLE
                }
            },
            defaultValue = Rectification.ENABLE
        )
    /**
     * The default comes from acquisitionMode (HIGH). That field must stay declared above this one,
     * because Kotlin initializes properties in declaration order and it would not yet be set
     * otherwise.
     */
    private val documentAcquisitionMode: CaptureOptionParameter<AcquisitionMode> =
        CaptureOptionParameter(
            value = config.acquisitionQualityLevel,
            defaultValue = acquisitionMode
        )
    private val singleShootCapture: CaptureOptionParameter<Boolean> =
        CaptureOptionParameter(value = config.singleShootCaptureEnabled, defaultValue = false)

    /**
     * The default of 360 and any configured value are stored without the 1..400 check that
     * setMinDPI applies.
     */
    private val minDPI: CaptureOptionParameter<Int> =
        CaptureOptionParameter(value = config.minDPI, defaultValue = 360)
    private val imageCompressionQuality =
        CaptureOptionParameter(value = config.imageCompressionQuality, defaultValue = 0.8)
    private val videoRecordingOptions: CaptureOptionParameter<VideoRecordingOptions> =
        CaptureOptionParameter(value = config.videoRecordingOptions, defaultValue = defaultVideoRecordingOptions)

    override fun getDocumentCaptureMode(): DocumentMode = documentCaptureMode.get()
    override fun getRectification(): Rectification = rectification.get()
    override fun getDocumentAcquisitionMode(): AcquisitionMode = documentAcquisitionMode.get()
    override fun isSingleShootCaptureEnabled(): Boolean = singleShootCapture.get()
    override fun getMinDPI(): Int = minDPI.get()
    override fun setAcquisitionMode(acquisitionMode: AcquisitionMode) {
        this.documentAcquisitionMode.set(acquisitionMode)
    }

    /**
     * Stores whatever mode the supplied configuration object returns from provideCaptureMode, not
     * a mode passed directly.
     */
    override fun setDocumentCaptureMode(documentCaptureModeConfiguration: DocumentCaptureModeConfiguration) {
        this.documentCaptureMode.set(documentCaptureModeConfiguration.provideCaptureMode())
    }

    override fun setRectification(value: Rectification) {
        this.rectification.set(value)
    }

    override fun getImageCompressionQuality(): Double = imageCompressionQuality.get()

    override fun setImageCompressionQuality(double: Double) {
        imageCompressionQuality.set(double)
    }

    override fun getVideoRecordingOptions(): VideoRecordingOptions = videoRecordingOptions.get()

    override fun setVideoRecordingOptions(videoRecordingOptions: VideoRecordingOptions) {
        this.videoRecordingOptions.set(videoRecordingOptions)
    }

    override fun enableSingleShootCapture() {
        this.singleShootCapture.set(true)
    }

    override fun disableSingleShootCapture() {
        this.singleShootCapture.set(false)
    }

    override fun setMinDPI(dpi: Int) {
        // Accepts 1 through 400 inclusive. A value such as 0 or 401 throws
        // IllegalArgumentException before anything is stored, so the previous value stays.
        require(dpi in 1..400) { "Invalid dpi value. It must be between 1 and 400" }
        this.minDPI.set(dpi)
    }

    /**
     * Compares every field, including the constant defaults, and only then defers to
     * BaseCaptureOptions.equals. A field added to this class needs a line here and in hashCode to
     * keep the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FileDocumentCaptureOptions

        if (acquisitionMode != other.acquisitionMode) return false
        if (defaultCaptureMode != other.defaultCaptureMode) return false
        if (defaultVideoRecordingOptions != other.defaultVideoRecordingOptions) return false
        if (documentCaptureMode != other.documentCaptureMode) return false
        if (rectification != other.rectification) return false
        if (documentAcquisitionMode != other.documentAcquisitionMode) return false
        if (singleShootCapture != other.singleShootCapture) return false
        if (minDPI != other.minDPI) return false
        if (imageCompressionQuality != other.imageCompressionQuality) return false
        if (videoRecordingOptions != other.videoRecordingOptions) return false
        if (!super.equals(other)) return false

        return true
    }

    /**
     * Folds the same fields as equals using the usual multiply-by-31 pattern. The base hash is
     * added at the end instead of being folded in. The field order differs from equals, which is
     * harmless because only the set of fields must match.
     */
    override fun hashCode(): Int {
        var result = documentCaptureMode.hashCode()
        result = 31 * result + rectification.hashCode()
        result = 31 * result + acquisitionMode.hashCode()
        result = 31 * result + defaultCaptureMode.hashCode()
        result = 31 * result + defaultVideoRecordingOptions.hashCode()
        result = 31 * result + documentAcquisitionMode.hashCode()
        result = 31 * result + singleShootCapture.hashCode()
        result = 31 * result + minDPI.hashCode()
        result = 31 * result + imageCompressionQuality.hashCode()
        result = 31 * result + videoRecordingOptions.hashCode()
        result += super.hashCode()
        return result
    }
}
