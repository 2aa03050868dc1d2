/*
 * Finger capture options object passed to the biometric SDK through IFingerCaptureOptions. It is
 * built from a parsed finger file section plus an optional debug section handed to the base class.
 * Liveness, threshold and UHD resolution live in CaptureOptionParameter wrappers seeded from the
 * file, while hand, mode, amputee fingers, finger count and the other values are plain mutable
 * fields. setAmputeeFingers and setBioCaptureMode both rewrite numberOfFingers, so the count
 * reflects whichever of them ran last.
 */
package com.dramevik.capturesdk;

import kotlin.jvm.internal.Intrinsics;

import com.dramevik.smartsdk.capture.msc.data.finger.AmputeeFingers;
import com.dramevik.smartsdk.capture.msc.data.finger.Hand;
import com.jalravik.mph_bio_sdk.android.sdk.configfile.model.CaptureOptionParameter;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.IBiometricReference;
import com.jalravik.mph_bio_sdk.android.sdk.msc.IFingerCaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BioCaptureMode;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.FingerLiveness;

import java.util.Objects;

public final class FingerCaptureConfig extends BaseCaptureOptions implements IFingerCaptureOptions {
    public static final Hand DEFAULT_HAND = Hand.RIGHT;
    public IBiometricReference biometricReference;
    public BioCaptureMode bioCaptureMode = BioCaptureMode.FINGERS;
    public AmputeeFingers amputeeFingers = new AmputeeFingers();
    public final CaptureOptionParameter<FingerLiveness> livenessParameter;
    public final CaptureOptionParameter<Boolean> uhdResolutionParameter;
    public final CaptureOptionParameter<Long> thresholdParameter;
    public int numberOfFingers = 4;
    public int maxNumberOfCaptures = 1;
    /**
     * Uses the same 3500 as the value paired with the file threshold below, but is stored
     * separately and is unaffected by setThreshold.
     */
    public long crossMatchingVerificationThreshold = 3500L;
    public Hand hand;
    public FingerLiveness defaultLiveness = FingerLiveness.LOW;

    /**
     * fileFingerConfiguration must not be null, because requireNonNull throws NullPointerException
     * with message config before the base constructor runs.
     */
    public FingerCaptureConfig(FileFingerConfiguration fileFingerConfiguration, FileDebugDataConfiguration fileDebugDataConfiguration) {
        super(java.util.Objects.requireNonNull(fileFingerConfiguration, "config"), fileDebugDataConfiguration);
        this.hand = DEFAULT_HAND;
        // defaultLiveness is already LOW here, because field initializers run after super() and
        // before the remaining constructor statements.
        this.livenessParameter = new CaptureOptionParameter<>(fileFingerConfiguration.getLivenessType(), defaultLiveness);
        this.thresholdParameter = new CaptureOptionParameter<>(fileFingerConfiguration.getThreshold(), 3500L);
        this.uhdResolutionParameter = new CaptureOptionParameter<>(fileFingerConfiguration.getUHDResolutionEnabled(), Boolean.FALSE);
    }

    @Override
    public AmputeeFingers getAmputeeFingers() {
        return this.amputeeFingers;
    }

    @Override
    public void setAmputeeFingers(AmputeeFingers configuration) {
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        this.amputeeFingers = configuration;
        // The finger count is 4 minus the missing fingers, so two missing fingers give 2. The mode
        // is reset to FINGERS, which undoes an earlier THUMB selection.
        this.numberOfFingers = 4 - configuration.getMissingFingers().size();
        this.bioCaptureMode = BioCaptureMode.FINGERS;
    }

    @Override
    public BioCaptureMode getBioCaptureMode() {
        return this.bioCaptureMode;
    }

    @Override
    public void setBioCaptureMode(BioCaptureMode bioCaptureMode) {
        Intrinsics.checkNotNullParameter(bioCaptureMode, "bioCaptureMode");
        // Only THUMB changes the count. Switching back to another mode leaves numberOfFingers at 1
        // until setAmputeeFingers runs.
        if (bioCaptureMode == BioCaptureMode.THUMB) {
            this.numberOfFingers = 1;
        }
        this.bioCaptureMode = bioCaptureMode;
    }

    @Override
    public IBiometricReference getBiometricReference() {
        return this.biometricReference;
    }

    @Override
    public void setBiometricReference(IBiometricReference biometricReference) {
        Intrinsics.checkNotNullParameter(biometricReference, "biometricReference");
        this.biometricReference = biometricReference;
    }

    @Override
    public long getCrossMatchingVerificationThreshold() {
        return this.crossMatchingVerificationThreshold;
    }

    @Override
    public void setCrossMatchingVerificationThreshold(long threshold) {
        this.crossMatchingVerificationThreshold = threshold;
    }

    @Override
    public Hand getHand() {
        return this.hand;
    }

    @Override
    public void setHand(Hand hand) {
        Intrinsics.checkNotNullParameter(hand, "hand");
        this.hand = hand;
    }

    @Override
    public FingerLiveness getLiveness() {
        return this.livenessParameter.get();
    }

    @Override
    public void setLiveness(FingerLiveness liveness) {
        Intrinsics.checkNotNullParameter(liveness, "liveness");
        this.livenessParameter.set(liveness);
    }

    @Override
    public int getMaxNumberOfCaptures() {
        return this.maxNumberOfCaptures;
    }

    @Override
    public void setMaxNumberOfCaptures(int maxNumberOfCaptures) {
        this.maxNumberOfCaptures = maxNumberOfCaptures;
    }

    @Override
    public int getNumberOfFingers() {
        return this.numberOfFingers;
    }

    @Override
    public long getThreshold() {
        // Read through Number, so the stored Long is converted with longValue.
        return ((Number) this.thresholdParameter.get()).longValue();
    }

    @Override
    public void setThreshold(long threshold) {
        this.thresholdParameter.set(Long.valueOf(threshold));
    }

    @Override
    public boolean getUHDResolutionEnabled() {
        return this.uhdResolutionParameter.get().booleanValue();
    }

    @Override
    public void setUHDResolutionEnabled(boolean enabled) {
        // The boolean is boxed automatically for the Boolean parameter.
        this.uhdResolutionParameter.set(enabled);
    }

    @Override
    public int hashCode() {
        // Sums the hashes of five values, with Objects.hashCode giving 0 for null. Hand,
        // threshold, finger count, capture limit and cross-matching threshold do not contribute,
        // and because addition is used, the order of the terms does not matter.
        return Objects.hashCode(this.amputeeFingers) + Objects.hashCode(this.uhdResolutionParameter) + Objects.hashCode(Long.valueOf(getCaptureTimeout())) + Objects.hashCode(this.livenessParameter) + Objects.hashCode(this.bioCaptureMode) + 0;
    }
}
