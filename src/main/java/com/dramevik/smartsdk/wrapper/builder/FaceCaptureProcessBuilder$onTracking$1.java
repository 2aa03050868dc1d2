/*
 * Default tracking listener installed by FaceCaptureProcessBuilder. It checks that the list of
 * tracked faces is not null and ignores its contents.
 */
package com.dramevik.smartsdk.wrapper.builder;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.FaceTracking;
import com.jalravik.mph_bio_sdk.android.sdk.msc.listeners.FaceCaptureTrackingListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FaceCaptureProcessBuilder$onTracking$1 implements FaceCaptureTrackingListener {
    @Override
    public void onTracking(List<FaceTracking> trackingInfo) {
        Intrinsics.checkNotNullParameter(trackingInfo, "trackingInfo");
    }
}
