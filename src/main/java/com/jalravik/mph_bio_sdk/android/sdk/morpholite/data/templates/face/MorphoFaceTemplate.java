/*
 * Face template that adds a face encoding to the fields of MorphoTemplate; the encoding is MOC
 * unless set otherwise.
 */
package com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.face;

import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.MorphoTemplate;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricLocation;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality;

public class MorphoFaceTemplate extends MorphoTemplate implements IMorphoFaceTemplate {
    private MorphoFaceTemplateFormat format = MorphoFaceTemplateFormat.MOC;

    public MorphoFaceTemplate(BiometricLocation biometricLocation, BiometricModality biometricModality, byte[] buffer) {
        super(biometricLocation, biometricModality, buffer);
    }

    /**
     * An empty face template, to be filled from storage.
     */
    public static MorphoFaceTemplate empty() {
        // Frontal face location, face modality, an empty buffer and the default MOC format. It
        // also gets a fresh random id, as any MorphoTemplate does.
        return new MorphoFaceTemplate(BiometricLocation.FACE_FRONTAL, BiometricModality.FACE, new byte[0]);
    }

    @Override
    public MorphoFaceTemplateFormat getFormat() {
        return format;
    }

    public void setFormat(MorphoFaceTemplateFormat format) {
        this.format = format;
    }
}
