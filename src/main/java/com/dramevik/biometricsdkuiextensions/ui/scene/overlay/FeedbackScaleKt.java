/*
 * Maps a capture hint to the scale the overlay hole should take: moving forwards gives CLOSER,
 * moving backwards FURTHER, and centred OK.
 */
package com.dramevik.biometricsdkuiextensions.ui.scene.overlay;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BioCaptureInfo;

public final class FeedbackScaleKt {
    public static final FeedbackScale captureInfoToFeedbackScale(BioCaptureInfo captureInfo) {
        FeedbackScale r;
        switch (captureInfo) {
            case FACE_INFO_CENTER_MOVE_FORWARDS:
                r = FeedbackScale.CLOSER;
                break;
            case FACE_INFO_CENTER_MOVE_BACKWARDS:
                r = FeedbackScale.FURTHER;
                break;
            case FACE_CENTER_GOOD:
                r = FeedbackScale.OK;
                break;
            default:
                // Any other hint gives null, which throws if passed to setFeedbackScale while the
                // current scale differs.
                r = null;
        }
        return r;
    }
}
