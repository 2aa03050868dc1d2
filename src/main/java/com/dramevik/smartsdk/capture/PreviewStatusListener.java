/*
 * Callback pair reporting whether a capture preview started or failed.
 */
package com.dramevik.smartsdk.capture;

import com.jalravik.mph_bio_sdk.android.sdk.msc.error.exceptions.MSCException;

public interface PreviewStatusListener {
    void onError(final MSCException p0);
    
    void onStarted();
}
