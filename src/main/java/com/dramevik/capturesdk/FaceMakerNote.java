/*
 * Holds the outcome of one face capture attempt as final fields, serialized by Gson under the
 * names in the annotations. The constructor refuses null for every reference argument except mode.
 * Gson, when reading a class without a no-argument constructor, creates it without running that
 * constructor, and hashCode still guards each field against null. equals, hashCode and toString
 * each cover all fifteen fields in declaration order, so equal instances hash alike.
 */
package com.dramevik.capturesdk;

import com.dramevik.smartsdk.analytics.Result;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.FaceLiveness;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.FaceLivenessSecurityLevel;

import java.util.Date;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class FaceMakerNote extends BaseCaptureResult {

    @SerializedName("additionalInfo")
    private final Map<String, Object> additionalInfo;
    @SerializedName("deviceInfo")
    private final DeviceInfo deviceInfo;
    @SerializedName("datetime")
    private final Date datetime;
    /**
     * mode is the one reference field the constructor leaves unchecked, so it may be null.
     */
    @SerializedName("mode")
    private final FaceLiveness mode;
    @SerializedName("status")
    private final Result status;
    @SerializedName("duration")
    private final long duration;
    @SerializedName("captureInfo")
    private final MfacsResult captureInfo;
    @SerializedName("imageCount")
    private final int imageCount;
    @SerializedName("phoneMoveCount")
    private final int phoneMoveCount;
    @SerializedName("noFaceMovements")
    private final int noFaceMovements;
    @SerializedName("ambientLighting")
    private final float ambientLighting;
    @SerializedName("attemptGroupUuid")
    private final String attemptGroupUuid;
    @SerializedName("attemptNumber")
    private final int attemptNumber;
    @SerializedName("securityLevel")
    private final FaceLivenessSecurityLevel securityLevel;
    @SerializedName("datFiles")
    private final List<String> datFiles;

    public FaceMakerNote(Map<String, ? extends Object> additionalInfo,
                         DeviceInfo deviceInfo,
                         Date datetime,
                         FaceLiveness mode,
                         Result status,
                         long duration,
                         MfacsResult captureInfo,
                         int imageCount,
                         int phoneMoveCount,
                         int noFaceMovements,
                         float ambientLighting,
                         String attemptGroupUuid,
                         int attemptNumber,
                         FaceLivenessSecurityLevel securityLevel,
                         List<String> datFiles) {
        super();

        // Each check throws, naming the offending parameter, before any field is assigned, so no
        // partly filled object is returned.
        Intrinsics.checkNotNullParameter(additionalInfo, "additionalInfo");
        Intrinsics.checkNotNullParameter(deviceInfo, "deviceInfo");
        Intrinsics.checkNotNullParameter(datetime, "datetime");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(captureInfo, "captureInfo");
        Intrinsics.checkNotNullParameter(attemptGroupUuid, "attemptGroupUuid");
        Intrinsics.checkNotNullParameter(securityLevel, "securityLevel");
        Intrinsics.checkNotNullParameter(datFiles, "datFiles");


        // The map and, below, the datFiles list are stored as given rather than copied, so later
        // changes by the caller show up in this object's equality, hash and string form.
        this.additionalInfo = (Map<String, Object>) additionalInfo;
        this.deviceInfo = deviceInfo;
        this.datetime = datetime;
        this.mode = mode;
        this.status = status;
        this.duration = duration;
        this.captureInfo = captureInfo;
        this.imageCount = imageCount;
        this.phoneMoveCount = phoneMoveCount;
        this.noFaceMovements = noFaceMovements;
        this.ambientLighting = ambientLighting;
        this.attemptGroupUuid = attemptGroupUuid;
        this.attemptNumber = attemptNumber;
        this.securityLevel = securityLevel;
        this.datFiles = datFiles;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is equal at once; null or any object that is not a FaceMakerNote falls
        // through to false.
        if (this != other) {
            if (other instanceof FaceMakerNote) {
                FaceMakerNote that = (FaceMakerNote) other;
                // Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, which agrees
                // with Float.hashCode below; Intrinsics.areEqual counts two nulls as equal.
                if (Intrinsics.areEqual(this.additionalInfo, that.additionalInfo) && Intrinsics.areEqual(this.deviceInfo, that.deviceInfo) && Intrinsics.areEqual(this.datetime, that.datetime) && Intrinsics.areEqual(this.mode, that.mode) && Intrinsics.areEqual(this.status, that.status) && this.duration == that.duration && Intrinsics.areEqual(this.captureInfo, that.captureInfo) && this.imageCount == that.imageCount && this.phoneMoveCount == that.phoneMoveCount && this.noFaceMovements == that.noFaceMovements && Float.compare(this.ambientLighting, that.ambientLighting) == 0 && Intrinsics.areEqual(this.attemptGroupUuid, that.attemptGroupUuid) && this.attemptNumber == that.attemptNumber && Intrinsics.areEqual(this.securityLevel, that.securityLevel) && Intrinsics.areEqual(this.datFiles, that.datFiles)) {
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
        // Each step adds a field's hash, 0 for null, to the running total and multiplies by 31.
        // Example: additionalInfo hashing to 2 and deviceInfo to 3 give 2*31 = 62, then (62 +
        // 3)*31 = 2015.
        Map additionalInfo = this.additionalInfo;
        int lastHash = 0;
        int result = additionalInfo != null ? ((Object) additionalInfo).hashCode() : 0;
        result *= 31;
        DeviceInfo deviceInfo = this.deviceInfo;
        result = (result + (deviceInfo != null ? ((Object) deviceInfo).hashCode() : 0)) * 31;
        Date datetime = this.datetime;
        result = (result + (datetime != null ? ((Object) datetime).hashCode() : 0)) * 31;
        FaceLiveness mode = this.mode;
        result = (result + (mode != null ? ((Object) mode).hashCode() : 0)) * 31;
        Result status = this.status;
        result = (result + (status != null ? ((Object) status).hashCode() : 0)) * 31;
        long duration = this.duration;
        // Folds the upper 32 bits into the lower ones, as Long.hashCode does; the unsigned shift
        // binds before the XOR, so duration 5 contributes 5 ^ 0 = 5.
        result = (result + ((int) (duration ^ duration >>> 32))) * 31;
        MfacsResult captureInfo = this.captureInfo;
        result = (result + (captureInfo != null ? ((Object) captureInfo).hashCode() : 0)) * 31;
        result = (result + this.imageCount) * 31;
        result = (result + this.phoneMoveCount) * 31;
        result = (result + this.noFaceMovements) * 31;
        // Float.hashCode works from the float's bit pattern, so it matches the Float.compare test
        // in equals.
        result = (result + Float.hashCode(this.ambientLighting)) * 31;
        String attemptGroupUuid = this.attemptGroupUuid;
        result = (result + (attemptGroupUuid != null ? ((Object) attemptGroupUuid).hashCode() : 0)) * 31;
        result = (result + this.attemptNumber) * 31;
        FaceLivenessSecurityLevel securityLevel = this.securityLevel;
        result = (result + (securityLevel != null ? ((Object) securityLevel).hashCode() : 0)) * 31;
        // datFiles closes the chain: its hash is added after the last multiply rather than
        // multiplied itself, and lastHash stays 0 when the list is null.
        List datFiles = this.datFiles;
        if (datFiles != null) {
            lastHash = ((Object) datFiles).hashCode();
        }

        return result + lastHash;
    }

    @Override
    public String toString() {
        // Prints all fields in declaration order; null values appear as the text null, and the
        // map, list and date use their own toString.
        return "FaceMakerNote(additionalInfo=" + this.additionalInfo + ", deviceInfo=" + this.deviceInfo + ", datetime=" + this.datetime + ", mode=" + this.mode + ", status=" + this.status + ", duration=" + this.duration + ", captureInfo=" + this.captureInfo + ", imageCount=" + this.imageCount + ", phoneMoveCount=" + this.phoneMoveCount + ", noFaceMovements=" + this.noFaceMovements + ", ambientLighting=" + this.ambientLighting + ", attemptGroupUuid=" + this.attemptGroupUuid + ", attemptNumber=" + this.attemptNumber + ", securityLevel=" + this.securityLevel + ", datFiles=" + this.datFiles + ")";
    }
}
