package com.jalravik.mph_bio_sdk.android.sdk.msc.listeners;

import com.dramevik.smartsdk.capture.msc.data.face.OvalOverlay;

/**
 * Progress of a passive video face capture: its preparation, the oval the face must fill and the progress.
 */
public interface FaceVideoPassiveListener {
    void onPreparationStarted();

    void onPreparationFinished();

    void overlayUpdated(OvalOverlay overlay);

    /**
     * Progress is given as a float on the engine's scale.
     */
    void progressUpdated(float progress);
}
