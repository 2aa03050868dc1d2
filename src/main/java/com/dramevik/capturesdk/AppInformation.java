/*
 * Immutable value record of an app's id, name, version and build, whose Gson SerializedName
 * annotations pin the JSON keys to exactly those names, so renaming a Java field leaves the
 * serialized form unchanged. Any field may be null. equals, hashCode and toString each cover all
 * four fields, so adding a field means updating all three.
 */
package com.dramevik.capturesdk;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class AppInformation {
    @SerializedName("id")
    private final String id;
    @SerializedName("name")
    private final String name;
    @SerializedName("version")
    private final String version;
    @SerializedName("build")
    private final String build;

    public AppInformation(String id, String name, String version, String build) {
        this.id = id;
        this.name = name;
        this.version = version;
        this.build = build;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppInformation)) {
            return false;
        }
        AppInformation other = (AppInformation) o;
        return Objects.equals(id, other.id)
                && Objects.equals(name, other.name)
                && Objects.equals(version, other.version)
                && Objects.equals(build, other.build);
    }

    @Override
    public int hashCode() {
        // Each step adds the next field's hash, with 0 for null, and then multiplies by 31; int
        // overflow wraps silently. If all four hashes were 1, the result is ((1*31+1)*31+1)*31+1 =
        // 30784.
        int result = (id != null ? id.hashCode() : 0) * 31;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        result = (result + (version != null ? version.hashCode() : 0)) * 31;
        return result + (build != null ? build.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("AppInformation(id=").append(id)
                .append(", name=").append(name)
                .append(", version=").append(version)
                .append(", build=").append(build)
                .append(")").toString();
    }
}
