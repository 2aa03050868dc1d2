/*
 * Value type describing the device, which Gson writes as name, osVersion, osName and id. It is
 * returned by InfoProvider.getDeviceInfo and carried inside AnalyticsData.
 */
package com.dramevik.logging.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class DeviceInfo {

    /**
     * Device name.
     */
    @SerializedName("name")
    private final String deviceName;

    /**
     * OS version.
     */
    @SerializedName("osVersion")
    private final String osVersion;

    /**
     * OS name.
     */
    @SerializedName("osName")
    private final String osName;

    /**
     * Id of the device.
     */
    @SerializedName("id")
    private final String deviceId;

    public DeviceInfo(String deviceName, String osVersion, String osName, String deviceId) {
        this.deviceName = deviceName;
        this.osVersion = osVersion;
        this.osName = osName;
        this.deviceId = deviceId;
    }

    @Override
    public boolean equals(Object o) {
        // A DeviceInfo compared with itself is equal without field checks. Otherwise all four
        // strings must match, with null equal only to null.
        if (this != o) {
            if (o instanceof DeviceInfo) {
                DeviceInfo other = (DeviceInfo) o;
                if (Objects.equals(deviceName, other.deviceName) && Objects.equals(osVersion, other.osVersion)
                        && Objects.equals(osName, other.osName) && Objects.equals(deviceId, other.deviceId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is ((name*31+osVersion)*31+osName)*31+id over the field hashes. With hashes 1,
        // 0, 0 and 0 it is 29791, because 1 is multiplied by 31 three times.
        int result = Objects.hashCode(deviceName) * 31;
        result = (result + Objects.hashCode(osVersion)) * 31;
        result = (result + Objects.hashCode(osName)) * 31;
        return result + Objects.hashCode(deviceId);
    }

    @Override
    public String toString() {
        return "DeviceInfo(name=" + deviceName + ", osVersion=" + osVersion + ", osName=" + osName
                + ", id=" + deviceId + ")";
    }
}
