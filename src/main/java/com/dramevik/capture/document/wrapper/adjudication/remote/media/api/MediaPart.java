/*
 * One media entry on the wire, with hash, contentType and version under fixed JSON keys. The hash
 * and contentType are required, and the version may be null. AdjudicationMapper builds it from an
 * AdjudicationItem, whose type becomes the contentType.
 */
package com.dramevik.capture.document.wrapper.adjudication.remote.media.api;



import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MediaPart {

    @SerializedName("hash")
    private final String hash;

    @SerializedName("contentType")
    private final String contentType;

    @SerializedName("version")
    private final String version;

    /**
     * Rejects a null hash or contentType at construction but accepts a null version. Built through
     * AdjudicationMapper, the version is always null because AdjudicationItem never stores one.
     */
    public MediaPart(String str, String str2, String str3) {
        Intrinsics.checkNotNullParameter(str, "hash");
        Intrinsics.checkNotNullParameter(str2, "contentType");
        this.hash = str;
        this.contentType = str2;
        this.version = str3;
    }

    /**
     * Compares the three strings pairwise, with two null versions counting as equal.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof MediaPart) && Intrinsics.areEqual(this.hash, ((MediaPart) obj).hash) && Intrinsics.areEqual(this.contentType, ((MediaPart) obj).contentType) && Intrinsics.areEqual(this.version, ((MediaPart) obj).version);
        }
        return true;
    }

    /**
     * For example, hash "a" (97) and contentType "b" (98) give (97 * 31 + 98) * 31 = 96255, and a
     * null version adds 0.
     */
    public int hashCode() {
        String str = this.hash;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.contentType;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.version;
        return hashCode2 + (str3 != null ? str3.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sbCreate = new StringBuilder("MediaPart(hash=");
        sbCreate.append(this.hash);
        sbCreate.append(", contentType=");
        sbCreate.append(this.contentType);
        sbCreate.append(", version=");
        return sbCreate.append(this.version).append(")").toString();
    }
}
