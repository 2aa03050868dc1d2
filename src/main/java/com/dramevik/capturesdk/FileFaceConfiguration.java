/*
 * Face capture settings: the shared camera, torch, overlay and timeout, plus liveness mode and
 * security level, challenge seed, compression quality, cr2d, capture delay and video recording
 * options. With no constructor or setters, the eleven private fields are null until set
 * reflectively from the JSON keys in the @SerializedName annotations. equals and hashCode consult
 * the same eleven fields in the same order, so equal instances always hash alike.
 */
package com.dramevik.capturesdk;

import com.dramevik.smartsdk.video.VideoRecordingOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Camera;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Overlay;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Torch;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.FaceLiveness;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.FaceLivenessSecurityLevel;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class FileFaceConfiguration implements CaptureConfiguration {

    @SerializedName("camera")
    private Camera camera;
    @SerializedName("torch")
    private Torch torch;
    @SerializedName("overlay")
    private Overlay overlay;
    @SerializedName("captureTimeout")
    private Long captureTimeout;
    @SerializedName("livenessMode")
    private FaceLiveness livenessMode;
    @SerializedName("livenessSecurityLevel")
    private FaceLivenessSecurityLevel livenessSecurityLevel;
    /**
     * Boxed Integer: an absent seed stays null instead of becoming 0, so unboxing it unchecked
     * throws NullPointerException.
     */
    @SerializedName("challengeSeed")
    private Integer challengeSeed;
    /**
     * No range is enforced for this value here; it is returned exactly as loaded.
     */
    @SerializedName("imageCompressionQuality")
    private Double imageCompressionQuality;
    @SerializedName("cr2d")
    private FileCr2dConfiguration cr2d;
    @SerializedName("captureDelay")
    private CaptureDelayConfiguration captureDelay;
    @SerializedName("videoRecordingOptions")
    private VideoRecordingOptions videoRecordingOptions;
    
    /**
     * The four interface getters hand back the stored fields directly; a missing key yields null.
     */
    @Override
    public Camera getCamera() {
        return this.camera;
    }

    @Override
    public Long getCaptureTimeout() {
        return this.captureTimeout;
    }

    @Override
    public Overlay getOverlay() {
        return this.overlay;
    }

    @Override
    public Torch getTorch() {
        return this.torch;
    }

    @Override
    public boolean equals(Object other) {
        // Identity gives true at once; otherwise only another FileFaceConfiguration can match, so
        // a finger or document configuration sharing camera, torch, overlay and timeout is still
        // unequal.
        if (this != other) {
            if (other instanceof FileFaceConfiguration) {
                FileFaceConfiguration that = (FileFaceConfiguration) other;
                // Compares field by field, stopping at the first difference; Intrinsics.areEqual
                // counts null against null as a match.
                if (Intrinsics.areEqual(this.camera, that.camera) && Intrinsics.areEqual(this.torch, that.torch) && Intrinsics.areEqual(
                        this.overlay,
                        that.overlay) && Intrinsics.areEqual(
                        this.captureTimeout,
                        that.captureTimeout) && Intrinsics.areEqual(this.livenessMode, that.livenessMode) && Intrinsics.areEqual(
                        this.livenessSecurityLevel,
                        that.livenessSecurityLevel) && Intrinsics.areEqual(
                        this.challengeSeed,
                        that.challengeSeed) && Intrinsics.areEqual(
                        this.imageCompressionQuality,
                        that.imageCompressionQuality) && Intrinsics.areEqual(
                        this.cr2d,
                        that.cr2d) && Intrinsics.areEqual(this.captureDelay, that.captureDelay) && Intrinsics.areEqual(
                        this.videoRecordingOptions,
                        that.videoRecordingOptions)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Camera camera = this.camera;
        int lastHash = 0;
        // Starts from camera's hash, or 0 for null, then applies result = (result + fieldHash) *
        // 31 for each following field. Example: camera hashing to 1 and torch to 2 give 1*31 = 31,
        // then (31 + 2)*31 = 1023.
        int result = camera != null ? ((Object) camera).hashCode() : 0;
        result *= 31;
        Torch torch = this.torch;
        result = (result + (torch != null ? ((Object) torch).hashCode() : 0)) * 31;
        Overlay overlay = this.overlay;
        result = (result + (overlay != null ? ((Object) overlay).hashCode() : 0)) * 31;
        Long captureTimeout = this.captureTimeout;
        result = (result + (captureTimeout != null ? ((Object) captureTimeout).hashCode() : 0)) * 31;
        FaceLiveness livenessMode = this.livenessMode;
        result = (result + (livenessMode != null ? ((Object) livenessMode).hashCode() : 0)) * 31;
        FaceLivenessSecurityLevel livenessSecurityLevel = this.livenessSecurityLevel;
        result = (result + (livenessSecurityLevel != null ? ((Object) livenessSecurityLevel).hashCode() : 0)) * 31;
        Integer challengeSeed = this.challengeSeed;
        // Integer's hash is its int value, so a seed of 7 contributes 7 before the multiply.
        result = (result + (challengeSeed != null ? ((Object) challengeSeed).hashCode() : 0)) * 31;
        Double imageCompressionQuality = this.imageCompressionQuality;
        result = (result + (imageCompressionQuality != null ? ((Object) imageCompressionQuality).hashCode() : 0)) * 31;
        FileCr2dConfiguration cr2d = this.cr2d;
        result = (result + (cr2d != null ? ((Object) cr2d).hashCode() : 0)) * 31;
        CaptureDelayConfiguration captureDelay = this.captureDelay;
        result = (result + (captureDelay != null ? ((Object) captureDelay).hashCode() : 0)) * 31;
        VideoRecordingOptions videoRecordingOptions = this.videoRecordingOptions;
        // videoRecordingOptions ends the chain and is added once without the trailing multiply; a
        // null value leaves lastHash at 0.
        if (videoRecordingOptions != null) {
            lastHash = ((Object) videoRecordingOptions).hashCode();
        }

        return result + lastHash;
    }

    @Override
    public String toString() {
        // Prints every field by name in declaration order, showing null for unset ones.
        return "FileFaceConfiguration(camera=" + this.camera + ", torch=" + this.torch + ", overlay=" + this.overlay + ", captureTimeout=" + this.captureTimeout + ", livenessMode=" + this.livenessMode + ", livenessSecurityLevel=" + this.livenessSecurityLevel + ", challengeSeed=" + this.challengeSeed + ", imageCompressionQuality=" + this.imageCompressionQuality + ", cr2d=" + this.cr2d + ", captureDelay=" + this.captureDelay + ", videoRecordingOptions=" + this.videoRecordingOptions + ")";
    }

    /**
     * The face-only getters also return stored values untouched; nothing in this class supplies
     * defaults for missing keys, so each result may be null.
     */
    public final CaptureDelayConfiguration getCaptureDelay() {
        return this.captureDelay;
    }

    public final Integer getChallengeSeed() {
        return this.challengeSeed;
    }

    public final FileCr2dConfiguration getCr2d() {
        return this.cr2d;
    }

    public final Double getImageCompressionQuality() {
        return this.imageCompressionQuality;
    }

    public final FaceLiveness getLivenessMode() {
        return this.livenessMode;
    }

    public final FaceLivenessSecurityLevel getLivenessSecurityLevel() {
        return this.livenessSecurityLevel;
    }

    public final VideoRecordingOptions getVideoRecordingOptions() {
        return this.videoRecordingOptions;
    }
}
