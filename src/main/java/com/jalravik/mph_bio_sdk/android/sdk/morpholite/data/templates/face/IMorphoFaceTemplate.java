/*
 * A stored template that is a face template and reports its face encoding.
 */
package com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.face;

import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.IMorphoTemplate;

public interface IMorphoFaceTemplate extends IMorphoTemplate {
    MorphoFaceTemplateFormat getFormat();
}
