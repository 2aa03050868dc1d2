package com.dramevik.capture.document.wrapper.adjudication.remote.media.api;

import android.support.v4.media.a_2;

import c7.b_2;

import zb.f_2;

public final class MediaInfo {

    @b_2("front")
    private final MediaPart front;

    @b_2("back")
    private final MediaPart back;

    @b_2("videoRecord")
    private final MediaPart videoRecord;

    public MediaInfo() {
        this(null, null, null, 7);
    }

    public MediaInfo(MediaPart mediaPart, MediaPart mediaPart2, MediaPart mediaPart3) {
        this.front = mediaPart;
        this.back = mediaPart2;
        this.videoRecord = mediaPart3;
    }

    // Default-argument constructor: all parts are absent.
    public MediaInfo(MediaPart mediaPart, MediaPart mediaPart2, MediaPart mediaPart3, int i) {
        this(null, null, null);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof MediaInfo) && f_2.b(this.front, ((MediaInfo) obj).front) && f_2.b(this.back, ((MediaInfo) obj).back) && f_2.b(this.videoRecord, ((MediaInfo) obj).videoRecord);
        }
        return true;
    }

    public int hashCode() {
        MediaPart mediaPart = this.front;
        int hashCode = (mediaPart != null ? mediaPart.hashCode() : 0) * 31;
        MediaPart mediaPart2 = this.back;
        int hashCode2 = (hashCode + (mediaPart2 != null ? mediaPart2.hashCode() : 0)) * 31;
        MediaPart mediaPart3 = this.videoRecord;
        return hashCode2 + (mediaPart3 != null ? mediaPart3.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sbCreate = a_2.a("MediaInfo(front=");
        sbCreate.append(this.front);
        sbCreate.append(", back=");
        sbCreate.append(this.back);
        sbCreate.append(", videoRecord=");
        sbCreate.append(this.videoRecord);
        sbCreate.append(")");
        return sbCreate.toString();
    }
}
