/*
 * Carries the settings for a document capture: the four CaptureConfiguration values plus capture
 * mode, rectification, acquisition quality level, single-shot flag, minimum DPI, compression
 * quality and video recording options. No constructor or setter is declared, so every field is
 * null on a new instance and only reflection, such as Gson's loading under the @SerializedName
 * keys, can set them. equals, hashCode and toString walk all eleven fields in one fixed order.
 */
package com.dramevik.capturesdk;

import com.dramevik.smartsdk.video.VideoRecordingOptions;
import com.jalravik.mph_bio_sdk.android.sdk.configfile.model.FileDocumentCaptureMode;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Camera;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Overlay;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Torch;
import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.AcquisitionMode;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class FileDocumentConfiguration implements CaptureConfiguration {

    @SerializedName("camera")
    private Camera camera;
    @SerializedName("torch")
    private Torch torch;
    @SerializedName("overlay")
    private Overlay overlay;
    /**
     * Kept boxed so a missing entry reads as null rather than 0; callers must check before
     * unboxing or they get a NullPointerException.
     */
    @SerializedName("captureTimeout")
    private Long captureTimeout;
    @SerializedName("captureMode")
    private FileDocumentCaptureMode captureMode;
    @SerializedName("rectification")
    private Boolean rectification;
    @SerializedName("acquisitionQualityLevel")
    private AcquisitionMode acquisitionQualityLevel;
    @SerializedName("singleShootCaptureEnabled")
    private Boolean singleShootCaptureEnabled;
    /**
     * No lower bound is checked here; whatever value was loaded is returned unchanged.
     */
    @SerializedName("minDPI")
    private Integer minDPI;
    @SerializedName("imageCompressionQuality")
    private Double imageCompressionQuality;
    @SerializedName("videoRecordingOptions")
    private VideoRecordingOptions videoRecordingOptions;
    
    /**
     * Each CaptureConfiguration getter returns the field as stored, with no default when it was
     * never set.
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
        // Identity returns true straight away; null, or any class other than
        // FileDocumentConfiguration, returns false even when the shared camera, torch, overlay and
        // timeout match.
        if (this != other) {
            if (other instanceof FileDocumentConfiguration) {
                FileDocumentConfiguration that = (FileDocumentConfiguration) other;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the
                // first value, so fields missing on both sides still match; evaluation stops at
                // the first mismatch.
                if (Intrinsics.areEqual(this.camera, that.camera) && Intrinsics.areEqual(this.torch, that.torch) && Intrinsics.areEqual(
                        this.overlay,
                        that.overlay) && Intrinsics.areEqual(
                        this.captureTimeout,
                        that.captureTimeout) && Intrinsics.areEqual(this.captureMode, that.captureMode) && Intrinsics.areEqual(
                        this.rectification,
                        that.rectification) && Intrinsics.areEqual(
                        this.acquisitionQualityLevel,
                        that.acquisitionQualityLevel) && Intrinsics.areEqual(
                        this.singleShootCaptureEnabled,
                        that.singleShootCaptureEnabled) && Intrinsics.areEqual(
                        this.minDPI,
                        that.minDPI) && Intrinsics.areEqual(
                        this.imageCompressionQuality,
                        that.imageCompressionQuality) && Intrinsics.areEqual(this.videoRecordingOptions, that.videoRecordingOptions)) {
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
        // Seeds with camera's hash, then for each later field adds its hash, 0 when null, and
        // multiplies by 31. A freshly created instance with every field null therefore hashes to
        // 0.
        int result = camera != null ? ((Object) camera).hashCode() : 0;
        result *= 31;
        Torch torch = this.torch;
        result = (result + (torch != null ? ((Object) torch).hashCode() : 0)) * 31;
        Overlay overlay = this.overlay;
        result = (result + (overlay != null ? ((Object) overlay).hashCode() : 0)) * 31;
        Long captureTimeout = this.captureTimeout;
        result = (result + (captureTimeout != null ? ((Object) captureTimeout).hashCode() : 0)) * 31;
        FileDocumentCaptureMode captureMode = this.captureMode;
        result = (result + (captureMode != null ? ((Object) captureMode).hashCode() : 0)) * 31;
        Boolean rectification = this.rectification;
        result = (result + (rectification != null ? ((Object) rectification).hashCode() : 0)) * 31;
        AcquisitionMode acquisitionQualityLevel = this.acquisitionQualityLevel;
        result = (result + (acquisitionQualityLevel != null ? ((Object) acquisitionQualityLevel).hashCode() : 0)) * 31;
        Boolean singleShootCaptureEnabled = this.singleShootCaptureEnabled;
        result = (result + (singleShootCaptureEnabled != null ? ((Object) singleShootCaptureEnabled).hashCode() : 0)) * 31;
        Integer minDPI = this.minDPI;
        result = (result + (minDPI != null ? ((Object) minDPI).hashCode() : 0)) * 31;
        Double imageCompressionQuality = this.imageCompressionQuality;
        // Double.hashCode mixes both halves of the value's bit pattern, so 0.0 and -0.0 hash
        // differently, consistent with Double.equals.
        result = (result + (imageCompressionQuality != null ? ((Object) imageCompressionQuality).hashCode() : 0)) * 31;
        VideoRecordingOptions videoRecordingOptions = this.videoRecordingOptions;
        // As the final field, videoRecordingOptions is added without a further multiply; lastHash
        // stays 0 when it is null.
        if (videoRecordingOptions != null) {
            lastHash = ((Object) videoRecordingOptions).hashCode();
        }

        return result + lastHash;
    }

    @Override
    public String toString() {
        // Lists all eleven fields in declaration order, printing null for any that were never set.
        return "FileDocumentConfiguration(camera=" + this.camera + ", torch=" + this.torch + ", overlay=" + this.overlay + ", captureTimeout=" + this.captureTimeout + ", captureMode=" + this.captureMode + ", rectification=" + this.rectification + ", acquisitionQualityLevel=" + this.acquisitionQualityLevel + ", singleShootCaptureEnabled=" + this.singleShootCaptureEnabled + ", minDPI=" + this.minDPI + ", imageCompressionQuality=" + this.imageCompressionQuality + ", videoRecordingOptions=" + this.videoRecordingOptions + ")";
    }

    /**
     * The document-specific getters below likewise return raw boxed values with no defaults, so
     * each can be null and unboxing a null one throws.
     */
    public final AcquisitionMode getAcquisitionQualityLevel() {
        return this.acquisitionQualityLevel;
    }

    public final FileDocumentCaptureMode getCaptureMode() {
        return this.captureMode;
    }

    public final Double getImageCompressionQuality() {
        return this.imageCompressionQuality;
    }

    public final Integer getMinDPI() {
        return this.minDPI;
    }

    public final Boolean getRectification() {
        return this.rectification;
    }

    public final Boolean getSingleShootCaptureEnabled() {
        return this.singleShootCaptureEnabled;
    }

    public final VideoRecordingOptions getVideoRecordingOptions() {
        return this.videoRecordingOptions;
    }
}
