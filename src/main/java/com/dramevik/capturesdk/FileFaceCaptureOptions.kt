/*
 * Holds face-capture settings: challenge configuration, seed, liveness mode and level,
 * compression, capture delays and video recording. It follows the same pattern as the document
 * options: each value from a FileFaceConfiguration sits in a CaptureOptionParameter with a
 * default, getters read it and setters replace it. The constructor is declared to throw
 * ParseConfigurationFileException while the configuration is read.
 */
package com.dramevik.capturesdk

import com.dramevik.smartsdk.video.VideoRecordingOptions
import com.jalravik.mph_bio_sdk.android.sdk.configfile.exception.ParseConfigurationFileException
import com.jalravik.mph_bio_sdk.android.sdk.configfile.model.CaptureOptionParameter
import com.jalravik.mph_bio_sdk.android.sdk.msc.IFaceCaptureOptions
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Cr2dConfiguration
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Cr2dConfigurationRandom
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.FaceLiveness
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.FaceLivenessSecurityLevel

internal class FileFaceCaptureOptions @Throws(ParseConfigurationFileException::class) constructor(
    config: FileFaceConfiguration,
    debugConfiguration: FileDebugDataConfiguration,
) : BaseCaptureOptions(config, debugConfiguration), IFaceCaptureOptions {
    private val defaultSecurityLevel: FaceLivenessSecurityLevel = FaceLivenessSecurityLevel.HIGH
    private val defaultLiveness: FaceLiveness = FaceLiveness.NO_LIVENESS
    /**
     * A Cr2dConfigurationRandom is created for each options object and serves as the default when
     * config.cr2d is null.
     */
    private val defaultCr2dConfiguration: Cr2dConfiguration = Cr2dConfigurationRandom()
    private val defaultVideoRecordingOptions = VideoRecordingOptions()

    private val cr2dConfiguration: CaptureOptionParameter<Cr2dConfiguration> =
        CaptureOptionParameter(value = config.cr2d?.toConfiguration(), defaultValue = defaultCr2dConfiguration)
    /**
     * -1 means that no seed was given; isSeedSet compares against it. Calling setSeed(-1)
     * therefore makes the seed count as unset again.
     */
    private val seed = CaptureOptionParameter(value = config.challengeSeed, defaultValue = -1)
    private val liveness: CaptureOptionParameter<FaceLiveness> =
        CaptureOptionParameter(value = config.livenessMode, defaultValue = defaultLiveness)
    private val faceLivenessSecurityLevel = CaptureOptionParameter(
        value = config.livenessSecurityLevel,
        defaultValue = defaultSecurityLevel
    )
    private val imageCompressionQuality =
        CaptureOptionParameter(value = config.imageCompressionQuality, defaultValue = 0.8)
    /**
     * When no capture delay is configured, a CaptureDelayConfiguration built with its no-argument
     * constructor supplies both delay values.
     */
    private val captureDelayConfig = CaptureOptionParameter(value = config.captureDelay,
        defaultValue = CaptureDelayConfiguration()
    )
    private val videoRecordingOptions: CaptureOptionParameter<VideoRecordingOptions> =
        CaptureOptionParameter(value = config.videoRecordingOptions, defaultValue = defaultVideoRecordingOptions)

    override fun getCr2dConfiguration(): Cr2dConfiguration = cr2dConfiguration.get()
    override fun getSeed(): Int = seed.get()
    override fun getLiveness(): FaceLiveness = liveness.get()
    override fun getFaceLivenessSecurityLevel(): FaceLivenessSecurityLevel = faceLivenessSecurityLevel.get()
    override fun getImageCompressionQuality(): Double = imageCompressionQuality.get()

    override fun getVideoRecordingOptions(): VideoRecordingOptions {
        return videoRecordingOptions.get()
    }

    override fun setFaceLivenessSecurityLevel(securityLevel: FaceLivenessSecurityLevel) {
        faceLivenessSecurityLevel.set(securityLevel)
    }

    override fun setImageCompressionQuality(double: Double) {
        imageCompressionQuality.set(double)
    }

    override fun setVideoRecordingOptions(videoRecordingOptions: VideoRecordingOptions) {
        this.videoRecordingOptions.set(videoRecordingOptions)
    }

    /**
     * Reads from the current delay configuration, so the result reflects the last
     * setMaxCapturesBeforeDelay or setTimeCaptureDelayArray call.
     */
    override fun getMaxCapturesBeforeDelay(): Int = captureDelayConfig.get().maxCapturesBeforeDelay

    override fun getTimeCaptureDelayArray(): List<Long> = captureDelayConfig.get().timeCaptureDelayArray

    override fun isSeedSet(): Boolean = seed.get() != -1

    override fun setSeed(seed: Int) {
        this.seed.set(seed)
    }

    override fun setMaxCapturesBeforeDelay(value: Int) {
        // The stored delay configuration is replaced by a new one that copy builds from the
        // current one, rather than being changed in place.
        captureDelayConfig.set(CaptureDelayConfiguration.copy(captureDelayConfig.get(), value, null, 2))
    }

    override fun setTimeCaptureDelayArray(timeCaptureDelayArray: List<Long>) {
        // As in setMaxCapturesBeforeDelay, a copy derived from the current configuration replaces
        // the stored one.
        captureDelayConfig.set(CaptureDelayConfiguration.copy(captureDelayConfig.get(), 0, timeCaptureDelayArray, 1))
    }

    /**
     * Checks every field, including the defaults, then BaseCaptureOptions.equals. Two instances
     * are equal only if all of these match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FileFaceCaptureOptions

        if (defaultSecurityLevel != other.defaultSecurityLevel) return false
        if (defaultLiveness != other.defaultLiveness) return false
        if (defaultCr2dConfiguration != other.defaultCr2dConfiguration) return false
        if (defaultVideoRecordingOptions != other.defaultVideoRecordingOptions) return false
        if (cr2dConfiguration != other.cr2dConfiguration) return false
        if (seed != other.seed) return false
        if (liveness != other.liveness) return false
        if (faceLivenessSecurityLevel != other.faceLivenessSecurityLevel) return false
        if (imageCompressionQuality != other.imageCompressionQuality) return false
        if (captureDelayConfig != other.captureDelayConfig) return false
        if (videoRecordingOptions != other.videoRecordingOptions) return false
        if (!super.equals(other)) return false

        return true
    }

    /**
     * Starts from the base hash and folds in each field compared by equals with a factor of 31.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + defaultSecurityLevel.hashCode()
        result = 31 * result + defaultLiveness.hashCode()
        result = 31 * result + defaultCr2dConfiguration.hashCode()
        result = 31 * result + defaultVideoRecordingOptions.hashCode()
        result = 31 * result + cr2dConfiguration.hashCode()
        result = 31 * result + seed.hashCode()
        result = 31 * result + liveness.hashCode()
        result = 31 * result + faceLivenessSecurityLevel.hashCode()
        result = 31 * result + imageCompressionQuality.hashCode()
        result = 31 * result + captureDelayConfig.hashCode()
        result = 31 * result + videoRecordingOptions.hashCode()
        return result
    }


}
