/*
 * Image settings that Gson reads from the imageOptions block: a format string, a float
 * compressionRate and a resolution string. A missing key leaves a string null and the rate at 0.0.
 */
package com.dramevik.capture.document.wrapper.adjudication.remote.settings.dto;


import com.google.gson.annotations.SerializedName;


import kotlin.jvm.internal.Intrinsics;

public final class ImageOptions {

    /**
     * Takes part in equals, hashCode and toString, but no getter exposes it.
     */
    @SerializedName("format")
    private String format;

    @SerializedName("compressionRate")
    private float compressionRate;

    @SerializedName("resolution")
    private String resolution;

    public final float getCompressionRate() {
        return this.compressionRate;
    }

    public final String getResolution() {
        return this.resolution;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike the
            // == operator.
            return (obj instanceof ImageOptions) && Intrinsics.areEqual(this.format, ((ImageOptions) obj).format) && Float.compare(this.compressionRate, ((ImageOptions) obj).compressionRate) == 0 && Intrinsics.areEqual(this.resolution, ((ImageOptions) obj).resolution);
        }
        return true;
    }

    public int hashCode() {
        String str = this.format;
        // For example, a null format, a compressionRate of 0.0f (which hashes to 0) and a null
        // resolution give a hash of 0.
        int iCombineHash = ((str != null ? str.hashCode() : 0) * 31 + Float.hashCode(this.compressionRate)) * 31;
        String str2 = this.resolution;
        return iCombineHash + (str2 != null ? str2.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sbCreate = new StringBuilder("ImageOptions(format=");
        sbCreate.append(this.format);
        sbCreate.append(", compressionRate=");
        sbCreate.append(this.compressionRate);
        sbCreate.append(", resolution=");
        return sbCreate.append(this.resolution).append(")").toString();
    }
}
