package com.dramevik.capture.document.wrapper.adjudication.remote.media.api;

import android.support.v4.media.a_2;

import c7.b_2;

import zb.f_2;

public final class SessionFinishBody {

    @b_2("status")
    private final String status;

    @b_2("mediaInfo")
    private final MediaInfo mediaInfo;

    public SessionFinishBody(String str, MediaInfo mediaInfo) {
        f_2.i(str, "status");
        f_2.i(mediaInfo, "mediaInfo");
        this.status = str;
        this.mediaInfo = mediaInfo;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SessionFinishBody) && f_2.b(this.status, ((SessionFinishBody) obj).status) && f_2.b(this.mediaInfo, ((SessionFinishBody) obj).mediaInfo);
        }
        return true;
    }

    public int hashCode() {
        String str = this.status;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        MediaInfo mediaInfo = this.mediaInfo;
        return hashCode + (mediaInfo != null ? mediaInfo.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sbCreate = a_2.a("SessionFinishBody(status=");
        sbCreate.append(this.status);
        sbCreate.append(", mediaInfo=");
        sbCreate.append(this.mediaInfo);
        sbCreate.append(")");
        return sbCreate.toString();
    }
}
