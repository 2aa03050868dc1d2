/*
 * Holds one finger biometric template record: its identifiers, the raw template bytes and
 * descriptive metadata, all fixed at construction. The constructor rejects a null for any
 * argument. The getters then return the stored values unchanged, most of them as overrides of
 * BiometricsData, while finger position and template format are exposed only on this subtype.
 */
package com.dramevik.smartsdk.experimental.api.biostore;

import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.TemplateSource;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.finger.IFingerPosition;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.finger.MorphoFingerTemplateFormat;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricLocation;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class FingerBiometrics extends BiometricsData {
    private final UUID id;
    private final UUID userId;
    private final byte[] buffer;
    private final BiometricLocation location;
    private final BiometricModality modality;
    private final TemplateSource source;
    private final IFingerPosition fingerPosition;
    private final MorphoFingerTemplateFormat format;

    /**
     * Each argument is checked in order, so the first null one throws an exception naming that
     * parameter before any field is assigned.
     */
    public FingerBiometrics(final UUID id, final UUID userId, final byte[] buffer, final BiometricLocation location,
            final BiometricModality modality, final TemplateSource source, final IFingerPosition fingerPosition,
            final MorphoFingerTemplateFormat format) {
        // The superclass receives null; the values returned by the overrides below come from this
        // class's own fields.
        super(null);
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(modality, "modality");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(fingerPosition, "fingerPosition");
        Intrinsics.checkNotNullParameter(format, "format");
        this.id = id;
        this.userId = userId;
        // The array reference is kept as passed, with no copy, so later writes by the caller show
        // through getBuffer.
        this.buffer = buffer;
        this.location = location;
        this.modality = modality;
        this.source = source;
        this.fingerPosition = fingerPosition;
        this.format = format;
    }

    /**
     * Returns the same array instance held in the field, so a caller that modifies it changes this
     * record's template bytes.
     */
    @Override
    public byte[] getBuffer() {
        return this.buffer;
    }

    public final IFingerPosition getFingerPosition() {
        return this.fingerPosition;
    }

    public final MorphoFingerTemplateFormat getFormat() {
        return this.format;
    }

    @Override
    public UUID getId() {
        return this.id;
    }

    @Override
    public BiometricLocation getLocation() {
        return this.location;
    }

    @Override
    public BiometricModality getModality() {
        return this.modality;
    }

    @Override
    public TemplateSource getSource() {
        return this.source;
    }

    @Override
    public UUID getUserId() {
        return this.userId;
    }
}
