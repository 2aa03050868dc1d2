/*
 * Immutable bundle of one finger capture attempt, which EventFactory.EventBuilder copies into
 * finger and cross-matching payloads. The size of locationToQuality doubles as the finger count,
 * and only the cross-matching events read crossmatchingThreshold. equals, hashCode and toString
 * cover all nine fields.
 */
package com.dramevik.capturesdk;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BioCaptureMode;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class FingerCaptureData {
    public final BioCaptureMode mode;
    /**
     * Its entry count is reported as the number of captured fingers, so two entries give 2. A null
     * map makes either EventBuilder finger method throw when it calls size().
     */
    public final Map<String, Integer> locationToQuality;
    public final Map<String, Object> livenessInfoMapping;
    public final long captureDuration;
    /**
     * Only the cross-matching events read this; plain finger events ignore it.
     */
    public final long crossmatchingThreshold;
    public final int maxNumberOfCaptures;
    public final String attemptGroupUuid;
    public final int attemptNumber;
    public final List<String> datFiles;

    /**
     * The unchecked cast only widens the static type and stores the same map object, so later
     * changes made through the caller's reference show up here.
     */
    @SuppressWarnings("unchecked")
    public FingerCaptureData(
            BioCaptureMode mode,
            Map<String, Integer> locationToQuality,
            Map<String, ? extends Object> livenessInfoMapping,
            long captureDuration,
            long crossmatchingThreshold,
            int maxNumberOfCaptures,
            String attemptGroupUuid,
            int attemptNumber,
            List<String> datFiles) {
        this.mode = mode;
        this.locationToQuality = locationToQuality;
        this.livenessInfoMapping = (Map<String, Object>) livenessInfoMapping;
        this.captureDuration = captureDuration;
        this.crossmatchingThreshold = crossmatchingThreshold;
        this.maxNumberOfCaptures = maxNumberOfCaptures;
        this.attemptGroupUuid = attemptGroupUuid;
        this.attemptNumber = attemptNumber;
        this.datFiles = datFiles;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FingerCaptureData)) {
            return false;
        }
        FingerCaptureData other = (FingerCaptureData) o;
        // Objects.equals treats two null modes as equal. Map and list fields compare by content
        // under the Map and List equals contracts.
        return Objects.equals(mode, other.mode)
                && Objects.equals(locationToQuality, other.locationToQuality)
                && Objects.equals(livenessInfoMapping, other.livenessInfoMapping)
                && captureDuration == other.captureDuration
                && crossmatchingThreshold == other.crossmatchingThreshold
                && maxNumberOfCaptures == other.maxNumberOfCaptures
                && Objects.equals(attemptGroupUuid, other.attemptGroupUuid)
                && attemptNumber == other.attemptNumber
                && Objects.equals(datFiles, other.datFiles);
    }

    @Override
    public int hashCode() {
        // Multiply-by-31 chain in the same field order as equals. For example, if every field
        // hashes to 0 except datFiles, which hashes to 5, the result is 5, since datFiles is added
        // after the last multiply.
        int result = (mode != null ? mode.hashCode() : 0) * 31;
        result = (result + (locationToQuality != null ? locationToQuality.hashCode() : 0)) * 31;
        result = (result + (livenessInfoMapping != null ? livenessInfoMapping.hashCode() : 0)) * 31;
        result = (result + Long.hashCode(captureDuration)) * 31;
        result = (result + Long.hashCode(crossmatchingThreshold)) * 31;
        result = (result + Integer.hashCode(maxNumberOfCaptures)) * 31;
        result = (result + (attemptGroupUuid != null ? attemptGroupUuid.hashCode() : 0)) * 31;
        result = (result + Integer.hashCode(attemptNumber)) * 31;
        return result + (datFiles != null ? datFiles.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("FingerCaptureData(mode=").append(mode)
                .append(", locationToQuality=").append(locationToQuality)
                .append(", livenessInfoMapping=").append(livenessInfoMapping)
                .append(", captureDuration=").append(captureDuration)
                .append(", crossmatchingThreshold=").append(crossmatchingThreshold)
                .append(", maxNumberOfCaptures=").append(maxNumberOfCaptures)
                .append(", attemptGroupUuid=").append(attemptGroupUuid)
                .append(", attemptNumber=").append(attemptNumber)
                .append(", datFiles=").append(datFiles)
                .append(")").toString();
    }
}
