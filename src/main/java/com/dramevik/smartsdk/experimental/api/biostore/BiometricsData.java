/*
 * Base type for one stored biometric template: its id, its owner's id, the raw template bytes, and
 * the location, modality and source of the capture. Every accessor is left to subclasses such as
 * FaceBiometrics.
 */
package com.dramevik.smartsdk.experimental.api.biostore;

import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.TemplateSource;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricLocation;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality;

import java.util.UUID;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A biometric template of a user as the biometric store keeps it.
 */
public abstract class BiometricsData {
    protected BiometricsData() {
    }

    /**
     * Ignores the marker and runs the protected no-argument constructor.
     */
    public BiometricsData(DefaultConstructorMarker marker) {
        this();
    }

    public abstract UUID getId();

    public abstract UUID getUserId();

    public abstract byte[] getBuffer();

    public abstract BiometricLocation getLocation();

    public abstract BiometricModality getModality();

    public abstract TemplateSource getSource();
}
