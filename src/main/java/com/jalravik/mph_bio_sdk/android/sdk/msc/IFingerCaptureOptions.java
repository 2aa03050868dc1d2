package com.jalravik.mph_bio_sdk.android.sdk.msc;

import com.dramevik.smartsdk.capture.msc.data.finger.AmputeeFingers;
import com.dramevik.smartsdk.capture.msc.data.finger.Hand;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.IBiometricReference;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BioCaptureMode;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.ICaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.FingerLiveness;

/**
 * Options for finger capture. On timeout, BioCaptureHandler assigns a finger location and friction
 * ridge modality only when the mode is THUMB or FINGERS. Both thresholds are long values with
 * matching getters and setters.
 */
public interface IFingerCaptureOptions extends ICaptureOptions {

    /**
     * Set the list of amputees fingers
     */
    void setAmputeeFingers(AmputeeFingers amputeeFingers);

    /**
     * Set the biometric reference
     */
    void setBiometricReference(IBiometricReference biometricReference);

    /**
     * Get the biometric reference
     */
    IBiometricReference getBiometricReference();

    /**
     * Get the CBMatching Threshold
     */
    long getThreshold();

    /**
     * Get the CrossMatching Threshold
     */
    long getCrossMatchingVerificationThreshold();

    /**
     * Set the CBMatching Threshold
     */
    void setThreshold(long threshold);

    /**
     * Set the CrossMatching Threshold
     */
    void setCrossMatchingVerificationThreshold(long crossMatchingVerificationThreshold);

    /**
     * Set the user hand
     */
    void setHand(Hand hand);

    /**
     * Set the biometric liveness
     */
    void setLiveness(FingerLiveness liveness);

    /**
     * Get the biometric liveness
     */
    FingerLiveness getLiveness();

    /**
     * Get the list of amputees fingers
     */
    AmputeeFingers getAmputeeFingers();

    /**
     * Get the user hand
     */
    Hand getHand();

    /**
     * Set the BioCapture mode
     */
    void setBioCaptureMode(BioCaptureMode bioCaptureMode);

    /**
     * Get the BioCapture mode
     */
    BioCaptureMode getBioCaptureMode();

    /**
     * Set the max number of captured finger
     */
    void setMaxNumberOfCaptures(int maxNumberOfCaptures);

    /**
     * Get the max number of captured finger
     */
    int getMaxNumberOfCaptures();

    /**
     * Get the number of Fingers
     */
    @Deprecated
    int getNumberOfFingers();


    /**
     * Set finger quality UHD mode
     */
    void setUHDResolutionEnabled(boolean enable);

    /**
     * Get finger quality UHD mode
     */
    boolean getUHDResolutionEnabled();

}
