/*
 * Gson target for the urls block, holding front, back and videoRecord strings and an integer ttl.
 * The three strings are exposed through getters, while the ttl is used only in equals, hashCode
 * and toString. A missing key leaves a string null and the ttl at 0.
 */
package com.dramevik.capture.document.wrapper.adjudication.remote.settings.dto;


import com.google.gson.annotations.SerializedName;


import kotlin.jvm.internal.Intrinsics;

public final class Urls {

    @SerializedName("front")
    private String front;

    @SerializedName("back")
    private String back;

    @SerializedName("videoRecord")
    private String videoRecord;

    /**
     * Has no getter, but two Urls that differ only in ttl are still unequal.
     */
    @SerializedName("ttl")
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
            // Compares the three strings null-safely and the ttl as an int.
            return (obj instanceof Urls) && Intrinsics.areEqual(this.front, ((Urls) obj).front) && Intrinsics.areEqual(this.back, ((Urls) obj).back) && Intrinsics.areEqual(this.videoRecord, ((Urls) obj).videoRecord) && this.ttl == ((Urls) obj).ttl;
        }
        return true;
    }

    public int hashCode() {
        String str = this.front;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.back;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.videoRecord;
        // Adds the ttl last, after multiplying the string part by 31. All three URLs null with a
        // ttl of 5 gives 0 * 31 + 5 = 5.
        return Integer.hashCode(this.ttl) + ((hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31);
    }

    public String toString() {
        StringBuilder sbCreate = new StringBuilder("Urls(front=");
        sbCreate.append(this.front);
        sbCreate.append(", back=");
        sbCreate.append(this.back);
        sbCreate.append(", videoRecord=");
        sbCreate.append(this.videoRecord);
        sbCreate.append(", ttl=");
        return sbCreate.append(this.ttl).append(")").toString();
    }
}
