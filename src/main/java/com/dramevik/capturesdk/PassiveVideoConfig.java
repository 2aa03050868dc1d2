/*
 * Holds the passive face-video listener, an overlay key and the last progress, which starts at -1,
 * outside the 0–100 range.
 */
package com.dramevik.capturesdk;

import kotlin.ranges.RangesKt;

import com.jalravik.mph_bio_sdk.android.sdk.msc.listeners.FaceVideoPassiveListener;

public final class PassiveVideoConfig {
    public FaceVideoPassiveListener listener;
    public String overlayKey = "";
    public int lastProgress = -1;

    /**
     * Clamps to 0–100: 150 becomes 100 and -5 becomes 0.
     */
    public final int normalizeProgress(int percent) {
        return RangesKt.coerceIn(percent, 0, 100);
    }
}
