package com.dramevik.capture.document.wrapper.adjudication.remote.media.api;

import android.support.v4.media.a_2;

import androidx.activity.e_2;

import c7.b_2;

import zb.f_2;

public final class MediaPart {

    @b_2("hash")
    private final String hash;

    @b_2("contentType")
    private final String contentType;

    @b_2("version")
    private final String version;

    public MediaPart(String str, String str2, String str3) {
        f_2.i(str, "hash");
        f_2.i(str2, "contentType");
        this.hash = str;
        this.contentType = str2;
        this.version = str3;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof MediaPart) && f_2.b(this.hash, ((MediaPart) obj).hash) && f_2.b(this.contentType, ((MediaPart) obj).contentType) && f_2.b(this.version, ((MediaPart) obj).version);
        }
        return true;
    }

    public int hashCode() {
        String str = this.hash;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.contentType;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.version;
        return hashCode2 + (str3 != null ? str3.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sbCreate = a_2.a("MediaPart(hash=");
        sbCreate.append(this.hash);
        sbCreate.append(", contentType=");
        sbCreate.append(this.contentType);
        sbCreate.append(", version=");
        return e_2.a(sbCreate, this.version, ")");
    }
}
