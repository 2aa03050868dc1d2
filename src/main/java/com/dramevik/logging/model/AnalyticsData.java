package com.dramevik.logging.model;

import app.json.o_2;

import c7.b_2;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class AnalyticsData {

    @b_2("additionalInfo")
    private final Map<String, Object> additionalInfo;

    @b_2("deviceInfo")
    private final DeviceInfo deviceInfo;

    @b_2("events")
    private final List<o_2> events;

    public AnalyticsData(Map<String, ? extends Object> additionalInfo, DeviceInfo deviceInfo, List<? extends o_2> events) {
        this.additionalInfo = (Map<String, Object>) additionalInfo;
        this.deviceInfo = deviceInfo;
        this.events = (List<o_2>) events;
    }

    public final List<o_2> getEvents() {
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
