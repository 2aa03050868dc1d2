/*
 * Extends the base capture handler contract with access to the capture options and setters for the
 * feedback and CR2D listeners, which the base handler class keeps in public fields.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.ICaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.listeners.BioCaptureCR2DListener;
import com.jalravik.mph_bio_sdk.android.sdk.msc.listeners.BioCaptureFeedbackListener;

public interface IBioCaptureHandler extends ICaptureHandler {

    ICaptureOptions getCaptureOptions();

    void setBioCaptureFeedbackListener(BioCaptureFeedbackListener bioCaptureFeedbackListener);

    void setBioCaptureCR2DListener(
            BioCaptureCR2DListener bioCaptureCR2DListener);

}
