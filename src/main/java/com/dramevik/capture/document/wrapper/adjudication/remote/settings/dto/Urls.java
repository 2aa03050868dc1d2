package com.dramevik.capture.document.wrapper.adjudication.remote.settings.dto;

import android.support.v4.media.a_2;

import c7.b_2;

import r.e_2;

import zb.f_2;

public final class Urls {

    @b_2("front")
    private String front;

    @b_2("back")
    private String back;

    @b_2("videoRecord")
    private String videoRecord;

    @b_2("ttl")
    private int ttl;

    public final String getBack() {
        return this.back;
    }

    public final String getFront() {
        return this.front;
    }

    public final String getVideoRecord() {
        return this.videoRecord;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof Urls) && f_2.b(this.front, ((Urls) obj).front) && f_2.b(this.back, ((Urls) obj).back) && f_2.b(this.videoRecord, ((Urls) obj).videoRecord) && this.ttl == ((Urls) obj).ttl;
        }
        return true;
    }

    public int hashCode() {
        String str = this.front;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.back;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.videoRecord;
        return Integer.hashCode(this.ttl) + ((hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31);
    }

    public String toString() {
        StringBuilder sbCreate = a_2.a("Urls(front=");
        sbCreate.append(this.front);
        sbCreate.append(", back=");
        sbCreate.append(this.back);
        sbCreate.append(", videoRecord=");
        sbCreate.append(this.videoRecord);
        sbCreate.append(", ttl=");
        return e_2.a(sbCreate, this.ttl, ")");
    }
}
