/*
 * Contract for starting a collecting session and handing it captured images.
 */
package com.dramevik.capturesdk;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.IImage;

public interface CaptureMarker {
    void startCollectingSession();

    void storeImages(IImage... images);
}
