/*
 * Holds face capture settings on top of the shared CaptureOptions: the cr2dConfiguration, a seed,
 * the liveness mode and security level, image compression quality, video recording options and
 * capture delay rules. Instances are built directly, copied from any IFaceCaptureOptions, or,
 * through the companion factory, read from a configuration file. The factory returns a
 * FileFaceCaptureOptions rather than this class. All fields are plain mutable state with defaults
 * set where they are declared, and the two delay settings share one CaptureDelayConfiguration
 * value. equals and hashCode cover the same face fields plus the inherited camera, torch, overlay,
 * timeout and debug settings.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.data

import android.content.Context
import com.dramevik.capturesdk.CaptureDelayConfiguration
import com.dramevik.capturesdk.FileFaceCaptureOptions
import com.dramevik.capturesdk.createConfiguration
import com.dramevik.smartsdk.capture.msc.data.ConfigurationFileNotFoundException
import com.dramevik.smartsdk.capture.msc.data.FeatureConfigurationMissingException
import com.dramevik.smartsdk.capture.msc.data.InvalidConfigurationFileException
import com.dramevik.smartsdk.capture.msc.data.SignatureVerificationException
import com.dramevik.smartsdk.capture.msc.data.UnexpectedIssueException
import com.dramevik.smartsdk.video.VideoRecordingOptions
import com.jalravik.mph_bio_sdk.android.sdk.configfile.exception.ParseConfigurationFileException
import com.jalravik.mph_bio_sdk.android.sdk.msc.IFaceCaptureOptions
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.FaceLiveness
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.FaceLivenessSecurityLevel
import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException

/**
 * Capture options specific for the face capture feature
 */
class FaceCaptureOptions : CaptureOptions,
    IFaceCaptureOptions {
    /**
     * Property initializers run before this body, so every other field keeps its declared default
     * and only the liveness mode is set.
     */
    constructor(faceLivenessMode: FaceLiveness) {
        this.faceLiveness = faceLivenessMode
    }

    /**
     * Constructor to copy options from an interface
     */
    constructor(faceCaptureOptions: IFaceCaptureOptions) : super(faceCaptureOptions) {
        // The base constructor has already copied the shared fields, so only the face-specific
        // ones are copied here; the delay settings go through the setters, because they live
        // inside one CaptureDelayConfiguration.
        cr2dConfiguration = faceCaptureOptions.cr2dConfiguration
        seed = faceCaptureOptions.seed
        faceLiveness = faceCaptureOptions.liveness
        securityLevel = faceCaptureOptions.faceLivenessSecurityLevel
        videoRecordingOptions = faceCaptureOptions.videoRecordingOptions
        imageCompressionQuality = faceCaptureOptions.getImageCompressionQuality()
        setMaxCapturesBeforeDelay(faceCaptureOptions.getMaxCapturesBeforeDelay())
        setTimeCaptureDelayArray(faceCaptureOptions.getTimeCaptureDelayArray())
    }

    /**
     * Delegates to the no-arg constructor for the defaults, then forces HIGH liveness, which the
     * no-arg constructor leaves null.
     */
    constructor(cr2dConfiguration: Cr2dConfiguration) : this() {
        faceLiveness = FaceLiveness.HIGH
        this.cr2dConfiguration = cr2dConfiguration
    }

    constructor() : super()

    /**
     * Default used when no constructor supplies one: a Cr2dConfigurationPath built with
     * CR2D_POINTS_NUMBER, which is 2.
     */
    private var cr2dConfiguration: Cr2dConfiguration =
        Cr2dConfigurationPath(
            CR2D_POINTS_NUMBER
        )

    override fun getCr2dConfiguration(): Cr2dConfiguration = cr2dConfiguration

    /**
     * Starts at SEED_UNSET (-1); isSeedSet compares against that value only, so a caller
     * explicitly setting -1 makes the seed read as unset again.
     */
    private var seed = SEED_UNSET

    override fun getSeed(): Int = seed

    override fun setSeed(seed: Int) {
        this.seed = seed
    }

    override fun isSeedSet() = seed != SEED_UNSET

    /**
     * Null unless a constructor assigns it; in particular the no-arg constructor leaves it null.
     */
    private var faceLiveness: FaceLiveness? = null

    override fun getLiveness(): FaceLiveness? = faceLiveness

    private var securityLevel: FaceLivenessSecurityLevel =
        FaceLivenessSecurityLevel.HIGH

    override fun getFaceLivenessSecurityLevel(): FaceLivenessSecurityLevel = securityLevel

    override fun setFaceLivenessSecurityLevel(securityLevel: FaceLivenessSecurityLevel) {
        this.securityLevel = securityLevel
    }


    /**
     * Defaults to 0.8; the setter stores any value without a range check.
     */
    private var imageCompressionQuality: Double = 0.8

    override fun getImageCompressionQuality(): Double = imageCompressionQuality

    override fun setImageCompressionQuality(imageCompressionQuality: Double) {
        this.imageCompressionQuality = imageCompressionQuality
    }

    private var videoRecordingOptions: VideoRecordingOptions = VideoRecordingOptions()

    override fun getVideoRecordingOptions(): VideoRecordingOptions = videoRecordingOptions

    override fun setVideoRecordingOptions(videoRecordingOptions: VideoRecordingOptions) {
        this.videoRecordingOptions = videoRecordingOptions
    }

    /**
     * Both delay setters replace this field with the result of CaptureDelayConfiguration.copy
     * applied to the current value, so equals and hashCode see the change.
     */
    private var captureDelayConfiguration = CaptureDelayConfiguration()
    override fun setMaxCapturesBeforeDelay(value: Int) {
        captureDelayConfiguration = CaptureDelayConfiguration.copy(captureDelayConfiguration, value, null, 2)

    }

    override fun getMaxCapturesBeforeDelay() = captureDelayConfiguration.maxCapturesBeforeDelay

    override fun setTimeCaptureDelayArray(timeCaptureDelayArray: List<Long>) {
        captureDelayConfiguration = CaptureDelayConfiguration.copy(captureDelayConfiguration, 0, timeCaptureDelayArray, 1)
    }

    override fun getTimeCaptureDelayArray() = captureDelayConfiguration.timeCaptureDelayArray

    /**
     * Starts from 62 plus the cr2dConfiguration hash and folds in each field with a multiplier of
     * 31; a null liveness contributes 0. For example, a cr2dConfiguration hash of 0 and seed -1
     * give 31 * 62 - 1 = 1921 before the camera is folded in. It uses the same fields as equals,
     * so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = 62 + cr2dConfiguration.hashCode()
        result = 31 * result + seed
        result = 31 * result + camera.hashCode()
        result = 31 * result + torch.hashCode()
        result = 31 * result + overlay.hashCode()
        result = 31 * result + captureTimeout.hashCode()
        result = 31 * result + debugSettings.hashCode()
        result = 31 * result + (faceLiveness?.hashCode() ?: 0)
        result = 31 * result + securityLevel.hashCode()
        result = 31 * result + imageCompressionQuality.hashCode()
        result = 31 * result + videoRecordingOptions.hashCode()
        result = 31 * result + captureDelayConfiguration.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact-class check means an instance of a subclass never equals a plain
        // FaceCaptureOptions, even when every field matches.
        if (javaClass != other?.javaClass) return false
        other as FaceCaptureOptions

        if (cr2dConfiguration != other.cr2dConfiguration) return false
        if (seed != other.seed) return false
        if (faceLiveness != other.faceLiveness) return false
        if (securityLevel != other.securityLevel) return false
        if (imageCompressionQuality != other.imageCompressionQuality) return false
        if (videoRecordingOptions != other.videoRecordingOptions) return false
        if (captureDelayConfiguration != other.captureDelayConfiguration) return false
        if (camera != other.camera) return false
        if (torch != other.torch) return false
        if (overlay != other.overlay) return false
        if (captureTimeout != other.captureTimeout) return false
        return debugSettings == other.debugSettings
    }

    companion object {
        /**
         * Marker value that isSeedSet treats as "no seed chosen".
         */
        private const val SEED_UNSET = -1
        private const val CR2D_POINTS_NUMBER = 2

        @Throws(
            ConfigurationFileNotFoundException::class,
            FeatureConfigurationMissingException::class,
            InvalidConfigurationFileException::class,
            SignatureVerificationException::class,
            UnexpectedIssueException::class,
            ParseConfigurationFileException::class,
            IOException::class,
            NoSuchAlgorithmException::class,
            InvalidKeySpecException::class
        )
        /**
         * Builds a loader from the context and path, then loads the configuration. A non-null
         * algorithmPlugin is passed to setForcedAlgorithm before the result is returned. The face
         * section, together with the file's debug settings, is wrapped in a
         * FileFaceCaptureOptions. If the face section is absent,
         * FeatureConfigurationMissingException is thrown, naming IFaceCaptureOptions.
         */
        fun createFromConfigurationFile(context: Context, path: String) : IFaceCaptureOptions {
            val configurationLoader = createConfiguration(context, path)
            configurationLoader.loadConfiguration().let {
                it.configuration.algorithmPlugin?.let(configurationLoader::setForcedAlgorithm)
                return it.configuration.face?.run { FileFaceCaptureOptions(this, it.configuration.debugSettings) }
                    ?: throw FeatureConfigurationMissingException(IFaceCaptureOptions::class.java.name)
            }
        }
    }
}
