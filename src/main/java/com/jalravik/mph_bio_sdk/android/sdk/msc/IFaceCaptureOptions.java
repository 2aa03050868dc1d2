package com.jalravik.mph_bio_sdk.android.sdk.msc;

import com.dramevik.smartsdk.video.VideoRecordingOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Cr2dConfiguration;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.ICaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.FaceLiveness;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.FaceLivenessSecurityLevel;

import java.util.List;

/**
 * Options for local face capture: an attempt limit before a delay, the delay time array, a seed
 * with a flag for whether it was set, compression quality, liveness and video recording.
 */
public interface IFaceCaptureOptions extends ICaptureOptions {

    /**
     * Get the number of capture attempts
     *
     * @return Number of capture attempts
     */
    int getMaxCapturesBeforeDelay();

    /**
     * Set the number of capture attempts
     *
     * @param maxCaptures Number of capture attempts
     */
    void setMaxCapturesBeforeDelay(int maxCaptures);

    /**
     * Get the seed used for detection
     *
     * @return Seed value
     */
    int getSeed();

    /**
     * @return true if you set the seed
     */
    boolean isSeedSet();

    /**
     * Set the Seed used for detection
     *
     * @param seed Seed value
     */
    void setSeed(int seed);


    /**
     * Get the blocking time array for your captures
     *
     * @return time array
     */
    List<Long> getTimeCaptureDelayArray();

    /**
     * Set the blocking time array for your captures
     */
    void setTimeCaptureDelayArray(List<Long> timeCaptureDelayArray);

    /**
     * Get the image compression quality
     */
    Double getImageCompressionQuality();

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
     * Set the image compression quality
     */
    void setImageCompressionQuality(Double imageCompressionQuality);

    /**
     * Read only; this interface offers no setter for it.
     */
    Cr2dConfiguration getCr2dConfiguration();

    /**
     * Paired with setVideoRecordingOptions below.
     */
    VideoRecordingOptions getVideoRecordingOptions();

    void setVideoRecordingOptions(VideoRecordingOptions videoRecordingOptions);

}
