/*
 * Overlay kinds for MSC, each bound to a fixed integer that getMscValue returns unchanged.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

public enum MscOverlay {
    MSC_OVERLAY_EYES(198147),
    MSC_OVERLAY_FACE(198148),
    MSC_OVERLAY_FP(198151),
    MSC_OVERLAY_MRZ(198149),
    MSC_OVERLAY_DOC(198150);

    private final int mscValue;

    MscOverlay(int value) {
        mscValue = value;
    }

    public int getMscValue() {
        return mscValue;
    }
}
