/*
 * Two integer timing settings that Gson reads from the captureOptions block. A key missing from
 * the JSON leaves its value at 0.
 */
package com.dramevik.capture.document.wrapper.adjudication.remote.settings.dto;


import com.google.gson.annotations.SerializedName;


public final class CaptureOptions {

    @SerializedName("sideCaptureTimeout")
    private int sideCaptureTimeout;

    @SerializedName("changeSideDelay")
    private int changeSideDelay;

    public final int getChangeSideDelay() {
        return this.changeSideDelay;
    }

    public final int getSideCaptureTimeout() {
        return this.sideCaptureTimeout;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            // Compares the two ints directly.
            return (obj instanceof CaptureOptions) && this.sideCaptureTimeout == ((CaptureOptions) obj).sideCaptureTimeout && this.changeSideDelay == ((CaptureOptions) obj).changeSideDelay;
        }
        return true;
    }

    public int hashCode() {
        // Integer.hashCode returns the value itself, so a timeout of 10 and a delay of 2 give 10 *
        // 31 + 2 = 312.
        return Integer.hashCode(this.changeSideDelay) + (Integer.hashCode(this.sideCaptureTimeout) * 31);
    }

    public String toString() {
        StringBuilder sbCreate = new StringBuilder("CaptureOptions(sideCaptureTimeout=");
        sbCreate.append(this.sideCaptureTimeout);
        sbCreate.append(", changeSideDelay=");
        return sbCreate.append(this.changeSideDelay).append(")").toString();
    }
}
