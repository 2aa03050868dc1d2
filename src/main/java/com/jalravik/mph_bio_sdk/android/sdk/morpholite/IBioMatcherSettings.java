package com.jalravik.mph_bio_sdk.android.sdk.morpholite;

import com.jalravik.mph_bio_sdk.android.sdk.diagnostic.debug.settings.DebugDataSettings;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.finger.MorphoFingerTemplateFormat;

/**
 * <pre>
 * Internal settings for {@link BioMatcher}.
 * </pre>
 */
public interface IBioMatcherSettings {

    /**
     * Set the template generation format that will be used.
     */
    void setFingerprintTemplate(MorphoFingerTemplateFormat morphoTemplate);

    /**
     * Returns the format last set through setFingerprintTemplate.
     */
    MorphoFingerTemplateFormat getFingerprintTemplate();

    void setDebugDataSettings(DebugDataSettings debugDataSettings);

    /**
     * Named differently from its setter, but both refer to the same settings.
     */
    DebugDataSettings getDebugSettings();

}
