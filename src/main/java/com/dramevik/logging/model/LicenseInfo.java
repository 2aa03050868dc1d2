/*
 * Immutable licence profile id and version, serialized by Gson under the keys profileId and
 * version; the getters return the values given to the constructor.
 */
package com.dramevik.logging.model;

import com.google.gson.annotations.SerializedName;

public final class LicenseInfo {

    /**
     * Licence profile id.
     */
    @SerializedName("profileId")
    private final String profileId;

    /**
     * Licence version.
     */
    @SerializedName("version")
    private final String version;

    public LicenseInfo(String profileId, String version) {
        this.profileId = profileId;
        this.version = version;
    }

    public final String getProfileId() {
        return profileId;
    }

    public final String getVersion() {
        return version;
    }
}
