package com.dramevik.capture.document.wrapper.adjudication.remote.settings.dto;

import androidx.activity.e_2;

import c7.b_2;

import y1.a_2;

import zb.f_2;

public final class RecordingOptions {

    @b_2("bitsPerSecond")
    private int bitsPerSecond;

    @b_2("fps")
    private int fps;

    @b_2("resolution")
    private String resolution;

    public final int getBitsPerSecond() {
        return this.bitsPerSecond;
    }

    public final int getFps() {
        return this.fps;
    }

    public final String getResolution() {
        return this.resolution;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof RecordingOptions) && this.bitsPerSecond == ((RecordingOptions) obj).bitsPerSecond && this.fps == ((RecordingOptions) obj).fps && f_2.b(this.resolution, ((RecordingOptions) obj).resolution);
        }
        return true;
    }

    public int hashCode() {
        int iCombineHash = a_2.a(this.fps, Integer.hashCode(this.bitsPerSecond) * 31, 31);
        String str = this.resolution;
        return iCombineHash + (str != null ? str.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sbCreate = android.support.v4.media.a_2.a("RecordingOptions(bitsPerSecond=");
        sbCreate.append(this.bitsPerSecond);
        sbCreate.append(", fps=");
        sbCreate.append(this.fps);
        sbCreate.append(", resolution=");
        return e_2.a(sbCreate, this.resolution, ")");
    }
}
