package com.jalravik.mph_bio_sdk.android.sdk.msc;

import com.dramevik.smartsdk.capture.ServerCertificates;
import com.dramevik.smartsdk.video.VideoRecordingOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Cr2dConfiguration;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.ICaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.FaceLiveness;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.FaceLivenessSecurityLevel;

/**
 * Options for remote face capture. Unlike local face options, these carry server certificates and
 * have no attempt limit, delay array, seed flag or compression quality.
 */
public interface IRemoteFaceCaptureOptions extends ICaptureOptions {

    /**
     * Get the seed used for detection
     *
     * @return Seed value
     */
    int getSeed();

    /**
     * Set the Seed used for detection
     *
     * @param seed Seed value
     */
    void setSeed(int seed);

    /**
     * Set the FaceLivenessSecurityLevel of your camera
     */
    void setFaceLivenessSecurityLevel(FaceLivenessSecurityLevel faceLivenessSecurityLevel);


    /**
     * Get the FaceLiveness of your camera
     */
    FaceLiveness getLiveness();

    /**
     * Returns the level given to setFaceLivenessSecurityLevel.
     */
    FaceLivenessSecurityLevel getFaceLivenessSecurityLevel();

    /**
     * Read only; this interface offers no setter for it.
     */
    Cr2dConfiguration getCr2dConfiguration();

    /**
     * Get Server Certificates
     */
    ServerCertificates getServerCertificates();

    /**
     * Paired with setVideoRecordingOptions below.
     */
    VideoRecordingOptions getVideoRecordingOptions();

    void setVideoRecordingOptions(VideoRecordingOptions videoRecordingOptions);

}
