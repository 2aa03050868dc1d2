/*
 * Holds the upload payload, which Gson writes under the keys additionalInfo, deviceInfo and events
 * and which is sent as the body of AnalyticsServer.upload. Equality and hashing cover all three
 * fields.
 */
package com.dramevik.logging.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class AnalyticsData {

    @SerializedName("additionalInfo")
    private final Map<String, Object> additionalInfo;

    @SerializedName("deviceInfo")
    private final DeviceInfo deviceInfo;

    @SerializedName("events")
    private final List<JsonElement> events;

    public AnalyticsData(Map<String, ? extends Object> additionalInfo, DeviceInfo deviceInfo, List<? extends JsonElement> events) {
        // The map and list are kept as the very references passed in, and the casts only retype
        // them, so later changes by the caller show through.
        this.additionalInfo = (Map<String, Object>) additionalInfo;
        this.deviceInfo = deviceInfo;
        this.events = (List<JsonElement>) events;
    }

    public final List<JsonElement> getEvents() {
        return events;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AnalyticsData) {
                AnalyticsData other = (AnalyticsData) o;
                if (Objects.equals(additionalInfo, other.additionalInfo)
                        && Objects.equals(deviceInfo, other.deviceInfo)
                        && Objects.equals(events, other.events)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the three hashes as ((a*31)+d)*31+e. With hashes 1, 2 and 3 this gives 31, then
        // 1023, then 1026, and a null field counts as 0.
        int result = Objects.hashCode(additionalInfo) * 31;
        result = (result + Objects.hashCode(deviceInfo)) * 31;
        return result + Objects.hashCode(events);
    }

    @Override
    public String toString() {
        return "AnalyticsData(additionalInfo=" + additionalInfo + ", deviceInfo=" + deviceInfo
                + ", events=" + events + ")";
    }
}
