/*
 * Value type for app identity, which Gson writes as id, name, version and build. Equality, hashing
 * and the text form all use these four strings.
 */
package com.dramevik.logging.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class AppInfo2 {

    /**
     * App ID.
     */
    @SerializedName("id")
    private final String appId;

    /**
     * App readable name.
     */
    @SerializedName("name")
    private final String appName;

    /**
     * App version.
     */
    @SerializedName("version")
    private final String appVersion;

    /**
     * App build version.
     */
    @SerializedName("build")
    private final String appBuild;

    public AppInfo2(String appId, String appName, String appVersion, String appBuild) {
        this.appId = appId;
        this.appName = appName;
        this.appVersion = appVersion;
        this.appBuild = appBuild;
    }

    @Override
    public boolean equals(Object o) {
        // Comparing an object with itself returns true at once. The instanceof check rejects null
        // and other types, and Objects.equals lets two null fields match.
        if (this != o) {
            if (o instanceof AppInfo2) {
                AppInfo2 other = (AppInfo2) o;
                if (Objects.equals(appId, other.appId) && Objects.equals(appName, other.appName)
                        && Objects.equals(appVersion, other.appVersion) && Objects.equals(appBuild, other.appBuild)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running sum by 31 before adding the next hash, so field order
        // matters. All-null fields give 0, and overflow wraps silently.
        int result = Objects.hashCode(appId) * 31;
        result = (result + Objects.hashCode(appName)) * 31;
        result = (result + Objects.hashCode(appVersion)) * 31;
        return result + Objects.hashCode(appBuild);
    }

    @Override
    public String toString() {
        // The text names each field by its JSON key and puts a null field in as the word null.
        return "AppInfo(id=" + appId + ", name=" + appName + ", version=" + appVersion
                + ", build=" + appBuild + ")";
    }
}
