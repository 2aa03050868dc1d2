/*
 * A stored template that is a finger template and reports its finger template format.
 */
package com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.finger;

import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.IMorphoTemplate;

public interface IMorphoFingerTemplate extends IMorphoTemplate {
    MorphoFingerTemplateFormat getFormat();
}
