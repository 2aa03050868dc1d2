/*
 * Default mutable implementation of a stored template. Location, modality and buffer come from the
 * constructor, while id, owner id and source start with defaults and are set afterwards through
 * setters, as toTemplate does. The face and finger subclasses add a format on top.
 */
package com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricLocation;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality;

import java.util.UUID;

public class MorphoTemplate implements IMorphoTemplate {
    /**
     * Every new template gets a random id; a template rebuilt from storage must have its stored id
     * set over it.
     */
    private UUID uuid = UUID.randomUUID();
    /**
     * Stays null until setUuidUser is called.
     */
    private UUID uuidUser;
    private byte[] buffer;
    private BiometricLocation biometricLocation;
    private BiometricModality biometricModality;
    /**
     * Stays UNKNOWN until a source is set.
     */
    private TemplateSource source = TemplateSource.UNKNOWN;

    public MorphoTemplate(BiometricLocation biometricLocation, BiometricModality biometricModality, byte[] buffer) {
        this.biometricLocation = biometricLocation;
        this.biometricModality = biometricModality;
        this.buffer = buffer;
    }

    /**
     * A template of no known kind, to be filled from storage.
     */
    public static MorphoTemplate unknown() {
        // Has an empty buffer with UNKNOWN location and modality. The id is still random, and the
        // owner stays null until set.
        return new MorphoTemplate(BiometricLocation.UNKNOWN, BiometricModality.UNKNOWN, new byte[0]);
    }

    @Override
    public UUID getUuid() {
        return uuid;
    }

    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    @Override
    public UUID getUuidUser() {
        return uuidUser;
    }

    public void setUuidUser(UUID uuidUser) {
        this.uuidUser = uuidUser;
    }

    @Override
    public byte[] getBuffer() {
        // Returns the held array itself, not a copy.
        return buffer;
    }

    public void setBuffer(byte[] buffer) {
        this.buffer = buffer;
    }

    @Override
    public BiometricLocation getBiometricLocation() {
        return biometricLocation;
    }

    public void setBiometricLocation(BiometricLocation biometricLocation) {
        this.biometricLocation = biometricLocation;
    }

    @Override
    public BiometricModality getBiometricModality() {
        return biometricModality;
    }

    public void setBiometricModality(BiometricModality biometricModality) {
        this.biometricModality = biometricModality;
    }

    @Override
    public TemplateSource getSource() {
        return source;
    }

    public void setSource(TemplateSource source) {
        this.source = source;
    }
}
