package com.dramevik.capture.document.wrapper.a.c.a;

import android.support.v4.media.a_2;

import androidx.activity.e_2;

import zb.f_2;

public final class AdjudicationItem {

    private final String hash;
    private final String type;
    private final String version;

    // The third argument is not stored; the version is always null.
    public AdjudicationItem(String str, String str2, String str3) {
        f_2.i(str, "hash");
        f_2.i(str2, "type");
        this.hash = str;
        this.type = str2;
        this.version = null;
    }

    public final String getHash() {
        return this.hash;
    }

    public final String getType() {
        return this.type;
    }

    public final String getVersion() {
        return this.version;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof AdjudicationItem) && f_2.b(this.hash, ((AdjudicationItem) obj).hash) && f_2.b(this.type, ((AdjudicationItem) obj).type) && f_2.b(this.version, ((AdjudicationItem) obj).version);
        }
        return true;
    }

    public int hashCode() {
        String str = this.hash;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.type;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.version;
        return hashCode2 + (str3 != null ? str3.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sbCreate = a_2.a("AdjudicationItem(hash=");
        sbCreate.append(this.hash);
        sbCreate.append(", type=");
        sbCreate.append(this.type);
        sbCreate.append(", version=");
        return e_2.a(sbCreate, this.version, ")");
    }
}
