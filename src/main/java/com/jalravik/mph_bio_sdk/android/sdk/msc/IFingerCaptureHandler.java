/*
 * Finger capture contract that adds setters for the result, authentication and tracking listeners
 * on top of the shared biometric handler operations and listener setters.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc;

import com.jalravik.mph_bio_sdk.android.sdk.msc.listeners.BioCaptureAuthenticationListener;
import com.jalravik.mph_bio_sdk.android.sdk.msc.listeners.FingerCaptureResultListener;
import com.jalravik.mph_bio_sdk.android.sdk.msc.listeners.FingerCaptureTrackingListener;

public interface IFingerCaptureHandler extends IBioCaptureHandler {

    /**
     * Set finger capture result listener
     */
    void setFingerCaptureResultListener(FingerCaptureResultListener listener);

    /**
     * Set CBMatching listener
     */
    void setAuthenthicationListener(BioCaptureAuthenticationListener listener);

    /**
     * Set finger tracking listener
     */
    void setFingerTrackingListener(FingerCaptureTrackingListener listener);

}
