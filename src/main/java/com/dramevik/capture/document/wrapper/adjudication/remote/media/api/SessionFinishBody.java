/*
 * Request body for finishing a session, holding a status string and a MediaInfo that Gson writes
 * under the keys status and mediaInfo. AdjudicationMapper builds it for the finish-session call.
 */
package com.dramevik.capture.document.wrapper.adjudication.remote.media.api;


import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SessionFinishBody {

    @SerializedName("status")
    private final String status;

    @SerializedName("mediaInfo")
    private final MediaInfo mediaInfo;

    /**
     * Both arguments are required, and a null one throws. AdjudicationMapper passes status.name()
     * and a MediaInfo it always builds, so both checks pass.
     */
    public SessionFinishBody(String str, MediaInfo mediaInfo) {
        Intrinsics.checkNotNullParameter(str, "status");
        Intrinsics.checkNotNullParameter(mediaInfo, "mediaInfo");
        this.status = str;
        this.mediaInfo = mediaInfo;
    }

    /**
     * Equal when the status strings match and the MediaInfo values are equal.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SessionFinishBody) && Intrinsics.areEqual(this.status, ((SessionFinishBody) obj).status) && Intrinsics.areEqual(this.mediaInfo, ((SessionFinishBody) obj).mediaInfo);
        }
        return true;
    }

    /**
     * Computes h(status) * 31 + h(mediaInfo). For example, a status hashing to 1 and a MediaInfo
     * hashing to 0 give 31.
     */
    public int hashCode() {
        String str = this.status;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        MediaInfo mediaInfo = this.mediaInfo;
        return hashCode + (mediaInfo != null ? mediaInfo.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sbCreate = new StringBuilder("SessionFinishBody(status=");
        sbCreate.append(this.status);
        sbCreate.append(", mediaInfo=");
        sbCreate.append(this.mediaInfo);
        sbCreate.append(")");
        return sbCreate.toString();
    }
}
