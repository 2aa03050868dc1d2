package com.jalravik.mph_bio_sdk.android.sdk.msc.listeners;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Cr2dCurrentPoint;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Cr2dTargetPoint;

/**
 * Points of the "join the points" face challenge: where the user points now, the target, and how many
 * targets are captured and remain.
 */
public interface BioCaptureCR2DListener {
    void onCurrentUpdated(Cr2dCurrentPoint point);

    void onTargetUpdated(Cr2dTargetPoint point);

    /**
     * Captured plus remaining gives the number of targets in the challenge.
     */
    void onTargetsConditionUpdated(int captured, int remaining);
}
