/*
 * Receives finger tracking information as a list of FingerTracking entries, through a single
 * callback.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.listeners;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.FingerTracking;

import java.util.List;

public interface FingerCaptureTrackingListener {
    void onTracking(List<FingerTracking> trackingInfo);
}
