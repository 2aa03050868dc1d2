package com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates;

/**
 * Where the image a template was extracted from came from.
 */
public enum TemplateSource {
    CAMERA,
    ID_DOCUMENT,
    /**
     * This is the source of a new MorphoTemplate until another is set.
     */
    UNKNOWN
}
