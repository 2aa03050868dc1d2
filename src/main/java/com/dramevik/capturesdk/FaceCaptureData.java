/*
 * Immutable snapshot of one face capture attempt, which EventFactory unpacks into face success and
 * failure payloads. FaceCaptureDataBuilder produces instances: it supplies a placeholder
 * MfacsResult when none was set and maps its oval width and height onto d1 and d2. equals,
 * hashCode and toString cover all twelve fields, so a new field must be added to each.
 */
package com.dramevik.capturesdk;

import com.jalravik.mph_bio_sdk.android.sdk.msc.IFaceCaptureOptions;

import java.util.List;
import java.util.Objects;

public final class FaceCaptureData {
    /**
     * EventFactory reads this for the capture mode name, liveness and security level, so it must
     * be non-null before a face event is built.
     */
    public final IFaceCaptureOptions captureOptions;
    public final MfacsResult mfacs;
    public final long captureDuration;
    public final int imageCount;
    public final int phoneMovements;
    public final float ambientLighting;
    public final int noFaceMovements;
    public final String attemptGroupUuid;
    public final int attemptNumber;
    /**
     * The caller's list reference is stored as is, so changing that list afterwards changes what
     * events and equals see.
     */
    public final List<String> datFiles;
    /**
     * d1 and d2 become the OvalSize in a face success event, but only when the liveness ordinal
     * check there passes. The builder fills them from its ovalWidth and ovalHeight.
     */
    public final float d1;
    public final float d2;

    public FaceCaptureData(
            IFaceCaptureOptions captureOptions,
            MfacsResult mfacs,
            long captureDuration,
            int imageCount,
            int phoneMovements,
            float ambientLighting,
            int noFaceMovements,
            String attemptGroupUuid,
            int attemptNumber,
            List<String> datFiles,
            float d1,
            float d2) {
        this.captureOptions = captureOptions;
        this.mfacs = mfacs;
        this.captureDuration = captureDuration;
        this.imageCount = imageCount;
        this.phoneMovements = phoneMovements;
        this.ambientLighting = ambientLighting;
        this.noFaceMovements = noFaceMovements;
        this.attemptGroupUuid = attemptGroupUuid;
        this.attemptNumber = attemptNumber;
        this.datFiles = datFiles;
        this.d1 = d1;
        this.d2 = d2;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FaceCaptureData)) {
            return false;
        }
        FaceCaptureData other = (FaceCaptureData) o;
        // Floats go through Float.compare, so NaN equals NaN and 0.0f differs from -0.0f. This
        // keeps equals consistent with Float.hashCode below.
        return Objects.equals(captureOptions, other.captureOptions)
                && Objects.equals(mfacs, other.mfacs)
                && captureDuration == other.captureDuration
                && imageCount == other.imageCount
                && phoneMovements == other.phoneMovements
                && Float.compare(ambientLighting, other.ambientLighting) == 0
                && noFaceMovements == other.noFaceMovements
                && Objects.equals(attemptGroupUuid, other.attemptGroupUuid)
                && attemptNumber == other.attemptNumber
                && Objects.equals(datFiles, other.datFiles)
                && Float.compare(d1, other.d1) == 0
                && Float.compare(d2, other.d2) == 0;
    }

    @Override
    public int hashCode() {
        // Polynomial hash over all twelve fields in the same order as equals, with nulls
        // contributing 0. d2 is added last without a final multiply, so if every other field
        // hashes to 0 the result is just Float.hashCode(d2).
        int result = (captureOptions != null ? captureOptions.hashCode() : 0) * 31;
        result = (result + (mfacs != null ? mfacs.hashCode() : 0)) * 31;
        result = (result + Long.hashCode(captureDuration)) * 31;
        result = (result + Integer.hashCode(imageCount)) * 31;
        result = (result + Integer.hashCode(phoneMovements)) * 31;
        result = (result + Float.hashCode(ambientLighting)) * 31;
        result = (result + Integer.hashCode(noFaceMovements)) * 31;
        result = (result + (attemptGroupUuid != null ? attemptGroupUuid.hashCode() : 0)) * 31;
        result = (result + Integer.hashCode(attemptNumber)) * 31;
        result = (result + (datFiles != null ? datFiles.hashCode() : 0)) * 31;
        result = (result + Float.hashCode(d1)) * 31;
        return Float.hashCode(d2) + result;
    }

    @Override
    public String toString() {
        return new StringBuilder("FaceCaptureData(captureOptions=").append(captureOptions)
                .append(", mfacs=").append(mfacs)
                .append(", captureDuration=").append(captureDuration)
                .append(", imageCount=").append(imageCount)
                .append(", phoneMovements=").append(phoneMovements)
                .append(", ambientLighting=").append(ambientLighting)
                .append(", noFaceMovements=").append(noFaceMovements)
                .append(", attemptGroupUuid=").append(attemptGroupUuid)
                .append(", attemptNumber=").append(attemptNumber)
                .append(", datFiles=").append(datFiles)
                .append(", d1=").append(d1)
                .append(", d2=").append(d2)
                .append(")").toString();
    }
}
