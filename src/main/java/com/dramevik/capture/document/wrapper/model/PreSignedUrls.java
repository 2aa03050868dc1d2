/*
 * Immutable holder of three upload target strings, for the front side, the back side and the
 * video. Unlike the other option classes, nothing here rejects null, so any of the three may be
 * absent, and equals and hashCode treat null as a regular value.
 */
package com.dramevik.capture.document.wrapper.model;



import kotlin.jvm.internal.Intrinsics;

public final class PreSignedUrls {
    private final String front;
    private final String back;
    private final String video;

    /**
     * No null checks, so a caller may leave out any target, for example the back URL of a
     * single-sided document.
     */
    public PreSignedUrls(String str, String str2, String str3) {
        this.front = str;
        this.back = str2;
        this.video = str3;
    }

    public final String getBack() {
        return this.back;
    }

    public final String getFront() {
        return this.front;
    }

    public final String getVideo() {
        return this.video;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PreSignedUrls) {
                PreSignedUrls preSignedUrls = (PreSignedUrls) obj;
                // Intrinsics.areEqual is null-safe, so two instances with null in the same fields
                // compare equal.
                if (!Intrinsics.areEqual(this.front, preSignedUrls.front) || !Intrinsics.areEqual(this.back, preSignedUrls.back) || !Intrinsics.areEqual(this.video, preSignedUrls.video)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        String str = this.front;
        int i = 0;
        // A null field hashes as 0, so an instance with all three fields null hashes to 0, and one
        // with only video set hashes to video.hashCode().
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.back;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.video;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode2 + i;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("PreSignedUrls(front=");
        sb.append(this.front);
        sb.append(", back=");
        sb.append(this.back);
        sb.append(", video=");
        return sb.append(this.video).append(")").toString();
    }
}
