package com.dramevik.capture.document.wrapper.adjudication.remote.settings.dto;

import androidx.activity.e_2;

import c7.b_2;

import com.dramevik.biometricsdkuiextensions.settings.face.jointhepoints.a_2;

import zb.f_2;

public final class ImageOptions {

    @b_2("format")
    private String format;

    @b_2("compressionRate")
    private float compressionRate;

    @b_2("resolution")
    private String resolution;

    public final float getCompressionRate() {
        return this.compressionRate;
    }

    public final String getResolution() {
        return this.resolution;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ImageOptions) && f_2.b(this.format, ((ImageOptions) obj).format) && Float.compare(this.compressionRate, ((ImageOptions) obj).compressionRate) == 0 && f_2.b(this.resolution, ((ImageOptions) obj).resolution);
        }
        return true;
    }

    public int hashCode() {
        String str = this.format;
        int iCombineHash = a_2.a(this.compressionRate, (str != null ? str.hashCode() : 0) * 31, 31);
        String str2 = this.resolution;
        return iCombineHash + (str2 != null ? str2.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sbCreate = android.support.v4.media.a_2.a("ImageOptions(format=");
        sbCreate.append(this.format);
        sbCreate.append(", compressionRate=");
        sbCreate.append(this.compressionRate);
        sbCreate.append(", resolution=");
        return e_2.a(sbCreate, this.resolution, ")");
    }
}
