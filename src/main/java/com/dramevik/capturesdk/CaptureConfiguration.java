/*
 * Common camera, overlay, torch and timeout getters implemented by the face, finger and document
 * configurations; the timeout may be null.
 */
package com.dramevik.capturesdk;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Camera;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Overlay;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Torch;

public interface CaptureConfiguration {
    Camera getCamera();
    Overlay getOverlay();
    Torch getTorch();
    Long getCaptureTimeout();
}
