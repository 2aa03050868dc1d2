/*
 * Receives face tracking information as a list of FaceTracking entries, through a single callback.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.listeners;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.FaceTracking;

import java.util.List;

public interface FaceCaptureTrackingListener {
    void onTracking(List<FaceTracking> trackingInfo);
}
