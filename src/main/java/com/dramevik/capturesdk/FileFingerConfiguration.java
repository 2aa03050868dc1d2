/*
 * Finger capture settings: the four CaptureConfiguration values plus a liveness type, a threshold
 * and a UHD resolution flag. Nothing in the class assigns its seven fields, so they stay null
 * until loaded reflectively under their @SerializedName keys; equals, hashCode and toString each
 * cover all seven.
 */
package com.dramevik.capturesdk;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Camera;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Overlay;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Torch;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.FingerLiveness;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class FileFingerConfiguration implements CaptureConfiguration {

    @SerializedName("camera")
    private Camera camera;
    @SerializedName("torch")
    private Torch torch;
    @SerializedName("overlay")
    private Overlay overlay;
    @SerializedName("captureTimeout")
    private Long captureTimeout;
    @SerializedName("livenessType")
    private FingerLiveness livenessType;
    /**
     * Boxed Long with no bounds checked here; null when the key was absent.
     */
    @SerializedName("threshold")
    private Long threshold;
    /**
     * The key keeps the upper-case spelling of the field name exactly.
     */
    @SerializedName("UHDResolutionEnabled")
    private Boolean UHDResolutionEnabled;
    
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
        if (this != other) {
            if (other instanceof FileFingerConfiguration) {
                FileFingerConfiguration that = (FileFingerConfiguration) other;
                // Only another FileFingerConfiguration can match, and each of the seven fields
                // must be equal, two nulls counting as equal.
                if (Intrinsics.areEqual(this.camera, that.camera) && Intrinsics.areEqual(this.torch, that.torch) && Intrinsics.areEqual(
                        this.overlay,
                        that.overlay) && Intrinsics.areEqual(
                        this.captureTimeout,
                        that.captureTimeout) && Intrinsics.areEqual(this.livenessType, that.livenessType) && Intrinsics.areEqual(
                        this.threshold,
                        that.threshold) && Intrinsics.areEqual(this.UHDResolutionEnabled, that.UHDResolutionEnabled)) {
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
        // Same running 31-multiplier hash, with 0 for each null field. Example: with only
        // threshold set to 7L, every earlier step stays 0, the threshold step gives (0 + 7)*31 =
        // 217, and the null flag adds 0, returning 217.
        int result = camera != null ? ((Object) camera).hashCode() : 0;
        result *= 31;
        Torch torch = this.torch;
        result = (result + (torch != null ? ((Object) torch).hashCode() : 0)) * 31;
        Overlay overlay = this.overlay;
        result = (result + (overlay != null ? ((Object) overlay).hashCode() : 0)) * 31;
        Long captureTimeout = this.captureTimeout;
        result = (result + (captureTimeout != null ? ((Object) captureTimeout).hashCode() : 0)) * 31;
        FingerLiveness livenessType = this.livenessType;
        result = (result + (livenessType != null ? ((Object) livenessType).hashCode() : 0)) * 31;
        Long threshold = this.threshold;
        result = (result + (threshold != null ? ((Object) threshold).hashCode() : 0)) * 31;
        // Reads the UHDResolutionEnabled field into a lower-case local; as the final field its
        // hash is added without a multiply.
        Boolean uhdResolutionEnabled = this.UHDResolutionEnabled;
        if (uhdResolutionEnabled != null) {
            lastHash = ((Object) uhdResolutionEnabled).hashCode();
        }

        return result + lastHash;
    }

    @Override
    public String toString() {
        // Shows all seven fields, including null ones, in declaration order.
        return "FileFingerConfiguration(camera=" + this.camera + ", torch=" + this.torch + ", overlay=" + this.overlay + ", captureTimeout=" + this.captureTimeout + ", livenessType=" + this.livenessType + ", threshold=" + this.threshold + ", UHDResolutionEnabled=" + this.UHDResolutionEnabled + ")";
    }

    /**
     * These finger-only getters return the loaded values as is, so each may be null.
     */
    public final FingerLiveness getLivenessType() {
        return this.livenessType;
    }

    public final Long getThreshold() {
        return this.threshold;
    }

    public final Boolean getUHDResolutionEnabled() {
        return this.UHDResolutionEnabled;
    }
}
