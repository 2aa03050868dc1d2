/*
 * Hands over a VideoRecording when it is ready for generation.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.listeners;

import com.dramevik.smartsdk.video.VideoRecording;

public interface VideoRecordingReadyForGenerationListener {
    void videoRecordingReadyForGeneration(VideoRecording videoRecording);
}
