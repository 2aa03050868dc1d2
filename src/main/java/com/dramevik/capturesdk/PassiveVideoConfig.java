package com.dramevik.capturesdk;

import com.jalravik.mph_bio_sdk.android.sdk.msc.listeners.FaceVideoPassiveListener;

public final class PassiveVideoConfig {
    public FaceVideoPassiveListener listener;
    public String label = "";
    public int stateCode = -1;

    public final int clampPercent(int percent) {
        return p7.a_2.d(percent, 0, 100);
    }
}
