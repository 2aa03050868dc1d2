package com.dramevik.capture.document.wrapper.adjudication.remote.settings.dto;

import android.support.v4.media.a_2;

import c7.b_2;

import r.e_2;

public final class CaptureOptions {

    @b_2("sideCaptureTimeout")
    private int sideCaptureTimeout;

    @b_2("changeSideDelay")
    private int changeSideDelay;

    public final int getChangeSideDelay() {
        return this.changeSideDelay;
    }

    public final int getSideCaptureTimeout() {
        return this.sideCaptureTimeout;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof CaptureOptions) && this.sideCaptureTimeout == ((CaptureOptions) obj).sideCaptureTimeout && this.changeSideDelay == ((CaptureOptions) obj).changeSideDelay;
        }
        return true;
    }

    public int hashCode() {
        return Integer.hashCode(this.changeSideDelay) + (Integer.hashCode(this.sideCaptureTimeout) * 31);
    }

    public String toString() {
        StringBuilder sbCreate = a_2.a("CaptureOptions(sideCaptureTimeout=");
        sbCreate.append(this.sideCaptureTimeout);
        sbCreate.append(", changeSideDelay=");
        return e_2.a(sbCreate, this.changeSideDelay, ")");
    }
}
