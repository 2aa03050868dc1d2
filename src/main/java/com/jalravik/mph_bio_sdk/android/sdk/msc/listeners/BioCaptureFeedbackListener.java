/*
 * Receives capture information during a biometric capture, together with an Android Bundle of
 * extra details.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.listeners;

import android.os.Bundle;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BioCaptureInfo;

public interface BioCaptureFeedbackListener {
    void onCaptureInfo(BioCaptureInfo info, Bundle extraInfo);
}
