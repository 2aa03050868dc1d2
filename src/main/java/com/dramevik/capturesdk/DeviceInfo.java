/*
 * Immutable value record describing a device by id, name, OS name and OS version, with Gson
 * SerializedName annotations fixing the JSON keys, including the camel-case osName and osVersion.
 * Any field may be null. equals, hashCode and toString each read all four fields, so they must
 * change together.
 */
package com.dramevik.capturesdk;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class DeviceInfo {
    @SerializedName("id")
    private final String id;
    @SerializedName("name")
    private final String name;
    @SerializedName("osName")
    private final String osName;
    @SerializedName("osVersion")
    private final String osVersion;

    public DeviceInfo(String id, String name, String osName, String osVersion) {
        this.id = id;
        this.name = name;
        this.osName = osName;
        this.osVersion = osVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeviceInfo)) {
            return false;
        }
        DeviceInfo other = (DeviceInfo) o;
        return Objects.equals(id, other.id)
                && Objects.equals(name, other.name)
                && Objects.equals(osName, other.osName)
                && Objects.equals(osVersion, other.osVersion);
    }

    @Override
    public int hashCode() {
        // The result works out to id*31^3 + name*31^2 + osName*31 + osVersion, with nulls counting
        // as 0. For example, if id and osVersion each hash to 1 and the rest are null, the result
        // is 29791 + 1 = 29792.
        int result = (id != null ? id.hashCode() : 0) * 31;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        result = (result + (osName != null ? osName.hashCode() : 0)) * 31;
        return result + (osVersion != null ? osVersion.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("DeviceInfo(id=").append(id)
                .append(", name=").append(name)
                .append(", osName=").append(osName)
                .append(", osVersion=").append(osVersion)
                .append(")").toString();
    }
}
