package com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.face;

/**
 * Encodings of a face template.
 */
public enum MorphoFaceTemplateFormat {
    /**
     * MOC is the default of a new face template. It is also the format given to stored data from a
     * template that is neither face nor finger.
     */
    MIMA,
    MOC
}
