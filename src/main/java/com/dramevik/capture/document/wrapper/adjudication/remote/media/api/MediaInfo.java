/*
 * Gson-mapped description of the uploaded media, with front, back and videoRecord parts under
 * those JSON keys. AdjudicationMapper nests it inside SessionFinishBody and sets a part to null
 * when its source item is absent.
 */
package com.dramevik.capture.document.wrapper.adjudication.remote.media.api;


import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MediaInfo {

    /**
     * The JSON key comes from this annotation, so renaming the field leaves the wire format
     * unchanged. The same holds for back and videoRecord.
     */
    @SerializedName("front")
    private final MediaPart front;

    @SerializedName("back")
    private final MediaPart back;

    @SerializedName("videoRecord")
    private final MediaPart videoRecord;

    /**
     * Gives all three parts as null, by way of the masked constructor below.
     */
    public MediaInfo() {
        this(null, null, null, 7);
    }

    /**
     * Keeps the parts in front, back, videoRecord order. AdjudicationMapper passes front, back and
     * video items in that same order.
     */
    public MediaInfo(MediaPart mediaPart, MediaPart mediaPart2, MediaPart mediaPart3) {
        this.front = mediaPart;
        this.back = mediaPart2;
        this.videoRecord = mediaPart3;
    }

    // Default-argument constructor: all parts are absent.
    public MediaInfo(MediaPart mediaPart, MediaPart mediaPart2, MediaPart mediaPart3, int i) {
        this(null, null, null);
    }

    /**
     * Compares each part by MediaPart.equals, with null equal only to null.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof MediaInfo) && Intrinsics.areEqual(this.front, ((MediaInfo) obj).front) && Intrinsics.areEqual(this.back, ((MediaInfo) obj).back) && Intrinsics.areEqual(this.videoRecord, ((MediaInfo) obj).videoRecord);
        }
        return true;
    }

    /**
     * Uses the same 31-multiplier scheme as the other value types, with 0 for a null part. For
     * example, with only back present and hashing to 2, the result is 2 * 31 = 62.
     */
    public int hashCode() {
        MediaPart mediaPart = this.front;
        int hashCode = (mediaPart != null ? mediaPart.hashCode() : 0) * 31;
        MediaPart mediaPart2 = this.back;
        int hashCode2 = (hashCode + (mediaPart2 != null ? mediaPart2.hashCode() : 0)) * 31;
        MediaPart mediaPart3 = this.videoRecord;
        return hashCode2 + (mediaPart3 != null ? mediaPart3.hashCode() : 0);
    }

    /**
     * Prints each part through MediaPart.toString, and prints an absent part as null.
     */
    public String toString() {
        StringBuilder sbCreate = new StringBuilder("MediaInfo(front=");
        sbCreate.append(this.front);
        sbCreate.append(", back=");
        sbCreate.append(this.back);
        sbCreate.append(", videoRecord=");
        sbCreate.append(this.videoRecord);
        sbCreate.append(")");
        return sbCreate.toString();
    }
}
