/*
 * Finger template that adds a finger template format to the fields of MorphoTemplate; the format
 * is PKLITE unless set otherwise.
 */
package com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.finger;

import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.MorphoTemplate;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricLocation;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality;

public class MorphoFingerTemplate extends MorphoTemplate implements IMorphoFingerTemplate {
    private MorphoFingerTemplateFormat format = MorphoFingerTemplateFormat.PKLITE;

    public MorphoFingerTemplate(BiometricLocation biometricLocation, BiometricModality biometricModality, byte[] buffer) {
        super(biometricLocation, biometricModality, buffer);
    }

    /**
     * An empty finger template, to be filled from storage.
     */
    public static MorphoFingerTemplate empty() {
        // Unknown finger location, friction ridge modality, an empty buffer and the default PKLITE
        // format. The id is random, as for any MorphoTemplate.
        return new MorphoFingerTemplate(BiometricLocation.FINGER_UNKNOWN, BiometricModality.FRICTION_RIDGE, new byte[0]);
    }

    @Override
    public MorphoFingerTemplateFormat getFormat() {
        return format;
    }

    public void setFormat(MorphoFingerTemplateFormat format) {
        this.format = format;
    }
}
