/*
 * Video recording settings that Gson reads from the recordingOptions block: integer bitsPerSecond
 * and fps, and a resolution string. A missing key leaves its int at 0 or its string null.
 */
package com.dramevik.capture.document.wrapper.adjudication.remote.settings.dto;


import com.google.gson.annotations.SerializedName;


import kotlin.jvm.internal.Intrinsics;

public final class RecordingOptions {

    @SerializedName("bitsPerSecond")
    private int bitsPerSecond;

    @SerializedName("fps")
    private int fps;

    @SerializedName("resolution")
    private String resolution;

    public final int getBitsPerSecond() {
        return this.bitsPerSecond;
    }

    public final int getFps() {
        return this.fps;
    }

    public final String getResolution() {
        return this.resolution;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            // Compares the two ints directly and the resolution with null-safe equality.
            return (obj instanceof RecordingOptions) && this.bitsPerSecond == ((RecordingOptions) obj).bitsPerSecond && this.fps == ((RecordingOptions) obj).fps && Intrinsics.areEqual(this.resolution, ((RecordingOptions) obj).resolution);
        }
        return true;
    }

    public int hashCode() {
        // For example, bitsPerSecond 1000, fps 30 and a null resolution give (1000 * 31 + 30) * 31
        // + 0 = 961930.
        int iCombineHash = (Integer.hashCode(this.bitsPerSecond) * 31 + Integer.hashCode(this.fps)) * 31;
        String str = this.resolution;
        return iCombineHash + (str != null ? str.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sbCreate = new StringBuilder("RecordingOptions(bitsPerSecond=");
        sbCreate.append(this.bitsPerSecond);
        sbCreate.append(", fps=");
        sbCreate.append(this.fps);
        sbCreate.append(", resolution=");
        return sbCreate.append(this.resolution).append(")").toString();
    }
}
