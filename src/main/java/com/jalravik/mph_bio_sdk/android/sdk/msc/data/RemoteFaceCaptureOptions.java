/*
 * Holds the options for a remote face capture: liveness mode, its security level, the CR2D
 * configuration, a seed, video recording options and server certificates. Each of the three
 * constructors sets the certificates and liveness. The CR2D constructor fixes liveness at HIGH,
 * while the liveness constructor keeps the default two-point path CR2D configuration. The copy
 * constructor passes its source to the superclass constructor, then takes all six fields from the
 * source's getters. hashCode combines the capture timeout with the CR2D mode and path count.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

import kotlin.collections.CollectionsKt;

import com.dramevik.smartsdk.capture.ServerCertificates;
import com.dramevik.smartsdk.video.VideoRecordingOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.IRemoteFaceCaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.FaceLiveness;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.FaceLivenessSecurityLevel;

import java.util.Objects;

public final class RemoteFaceCaptureOptions extends CaptureOptions implements IRemoteFaceCaptureOptions {
    /*
     *  We use -1 as "Not set" value. It ISN'T actual value and is used to check if user intentionally sets seed or not
     */
    private static final int SEED_UNSET = -1;

    /**
     * Point count for the default Cr2dConfigurationPath below, which is the CR2D setting the
     * liveness constructor keeps.
     */
    private final int CR2D_POINTS_NUMBER = 2;

    private Cr2dConfiguration cr2dConfiguration = new Cr2dConfigurationPath(CR2D_POINTS_NUMBER);

    /**
     * getSeed returns SEED_UNSET until setSeed runs; since setSeed also accepts -1, storing it
     * makes the seed read as unset again.
     */
    private int seed = SEED_UNSET;

    private FaceLivenessSecurityLevel securityLevel = FaceLivenessSecurityLevel.HIGH;

    private VideoRecordingOptions videoRecordingOptions = new VideoRecordingOptions();

    /**
     * Each constructor replaces this initial value with the certificates it is given or copies.
     */
    private ServerCertificates certificates = new ServerCertificates("", CollectionsKt.emptyList());

    /**
     * No initializer; each constructor assigns it, with the CR2D constructor always choosing HIGH.
     */
    private FaceLiveness faceLiveness;

    public RemoteFaceCaptureOptions(Cr2dConfiguration cr2dConfiguration, ServerCertificates serverCertificates) {
        super();
        certificates = serverCertificates;
        faceLiveness = FaceLiveness.HIGH;
        this.cr2dConfiguration = cr2dConfiguration;
    }

    public RemoteFaceCaptureOptions(FaceLiveness faceLivenessMode, ServerCertificates serverCertificates) {
        super();
        certificates = serverCertificates;
        faceLiveness = faceLivenessMode;
    }

    public RemoteFaceCaptureOptions(IRemoteFaceCaptureOptions remoteFaceCaptureOptions) {
        super(remoteFaceCaptureOptions);

        // If the source returns a null CR2D configuration, hashCode on this copy throws
        // NullPointerException.
        cr2dConfiguration = remoteFaceCaptureOptions.getCr2dConfiguration();
        seed = remoteFaceCaptureOptions.getSeed();
        faceLiveness = remoteFaceCaptureOptions.getLiveness();
        securityLevel = remoteFaceCaptureOptions.getFaceLivenessSecurityLevel();
        videoRecordingOptions = remoteFaceCaptureOptions.getVideoRecordingOptions();
        certificates = remoteFaceCaptureOptions.getServerCertificates();
    }


    @Override
    public Cr2dConfiguration getCr2dConfiguration() {
        return cr2dConfiguration;
    }

    @Override
    public FaceLivenessSecurityLevel getFaceLivenessSecurityLevel() {
        return securityLevel;
    }

    @Override
    public FaceLiveness getLiveness() {
        return faceLiveness;
    }

    @Override
    public int getSeed() {
        return seed;
    }

    @Override
    public ServerCertificates getServerCertificates() {
        return certificates;
    }

    @Override
    public VideoRecordingOptions getVideoRecordingOptions() {
        return videoRecordingOptions;
    }

    /**
     * hashCode generated to be able to use a capture options as a key in a map
     *
     * @return integer
     */
    @Override
    public int hashCode() {
        // Requires a non-null cr2dConfiguration. A timeout of 5000 contributes 5000, since a boxed
        // small positive long hashes to itself; liveness, seed, security level and certificates do
        // not affect the result.
        int result = 0;
        result += Objects.hashCode(getCaptureTimeout());
        result += Objects.hashCode(cr2dConfiguration.getMode());
        result += Objects.hashCode(cr2dConfiguration.getPathCount());

        return result;
    }

    @Override
    public void setFaceLivenessSecurityLevel(FaceLivenessSecurityLevel securityLevel) {
        this.securityLevel = securityLevel;
    }

    @Override
    public void setSeed(int seed) {
        // No range check: any int is stored, SEED_UNSET included.
        this.seed = seed;
    }

    @Override
    public void setVideoRecordingOptions(VideoRecordingOptions videoRecordingOptions) {
        this.videoRecordingOptions = videoRecordingOptions;
    }


}
