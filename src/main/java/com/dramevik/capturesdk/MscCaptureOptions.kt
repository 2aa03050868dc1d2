/*
 * Holds the options used to initialize the capture SDK. equals, hashCode and toString are written
 * by hand so that the featuresData array is compared, hashed and printed by content instead of by
 * reference. equals and hashCode use app, preset, subPreset, logLevel and featuresData.
 * captureParameters and cameraParameters are not part of either, so two options that differ only
 * in these lists compare equal.
 */
package com.dramevik.capturesdk

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.App
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.MscLogLevel
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Preset
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.SubPreset
import morpho.urt.msc.models.RTBuffer

/**
 * Options needed to initialize Capture SDK.
 */
data class MscCaptureOptions(
    @JvmField val app: App,
    @JvmField val preset: Preset,
    @JvmField val subPreset: SubPreset,
    @JvmField val logLevel: MscLogLevel = MscLogLevel.DEBUG,
    @JvmField val featuresData: Array<RTBuffer>,
    @JvmField val captureParameters: List<CaptureParameters.CaptureParameter> = emptyList(),
    @JvmField val cameraParameters: List<CaptureParameters.CaptureParameter> = emptyList()
) {
    /**
     * True only for the twelve listed subPreset.mscValue codes. For example, 139521 gives true and
     * 139524 gives false.
     */
    val isCaptureDelayEnabled: Boolean
        get() = when (subPreset.mscValue) {
            139521,
            139522,
            139523,
            139782,
            139783,
            139784,
            139785,
            139786,
            139787,
            139788,
            139789,
            139790
            -> true
            else -> false
        }

    /**
     * Custom equals implementation is needed to compare two arrays
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rather than using an is check means a subclass instance is never
        // equal to this one.
        if (javaClass != other?.javaClass) return false

        other as MscCaptureOptions

        if (app != other.app) return false
        if (preset != other.preset) return false
        if (subPreset != other.subPreset) return false
        if (logLevel != other.logLevel) return false
        // Arrays must have the same length, and elements are compared pairwise with RTBuffer's own
        // equals.
        if (!featuresData.contentEquals(other.featuresData)) return false
        return true
    }

    /**
     * Custom hashCode implementation is needed to compare two arrays
     */
    override fun hashCode(): Int {
        // Combines the same five fields that equals checks, using the multiplier 31, so options
        // that are equal always get equal hashes.
        var result = app.hashCode()
        result = 31 * result + preset.hashCode()
        result = 31 * result + subPreset.hashCode()
        result = 31 * result + logLevel.hashCode()
        result = 31 * result + featuresData.contentHashCode()
        return result
    }

    /**
     * Custom toString implementation is needed to print the array contents
     */
    override fun toString(): String {
        return "MscCaptureOptions(" +
                "app=$app, " +
                "preset=$preset, " +
                "subPreset=$subPreset, " +
                "logLevel=$logLevel, " +
                "featuresData=${featuresData.contentToString()}, " +
                "captureParameters=$captureParameters, " +
                "cameraParameters=$cameraParameters)"
    }
}
