/*
 * Mutable holder for BioMatcher settings: a fingerprint template format and debug data settings.
 * Both get defaults at construction, and each setter replaces its value outright. The getters
 * return whatever was last stored with no validation, so a null passed to a setter comes back as
 * null.
 */
package com.jalravik.mph_bio_sdk.android.sdk.morpholite;

import com.jalravik.mph_bio_sdk.android.sdk.diagnostic.debug.settings.DebugDataSettings;
import com.jalravik.mph_bio_sdk.android.sdk.diagnostic.debug.settings.DebugSettingsBuilder;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.finger.MorphoFingerTemplateFormat;

/**
 * <pre>
 * Internal settings for {@link BioMatcher}.
 * </pre>
 */
public class BioMatcherSettings implements IBioMatcherSettings {

    /**
     * Stays PKLITE until setFingerprintTemplate replaces it.
     */
    private MorphoFingerTemplateFormat fingerTemplateFormat = MorphoFingerTemplateFormat.PKLITE;
    private DebugDataSettings debugDataSettings = makeDefaultDebugDataSettings();

    /**
     * Called from a field initializer during construction, so each instance starts with the output
     * of a builder that has no options set; it reads no instance fields.
     */
    private DebugDataSettings makeDefaultDebugDataSettings() {
        return new DebugSettingsBuilder().build();
    }

    @Override
    public void setFingerprintTemplate(MorphoFingerTemplateFormat morphoFingerTemplateFormat) {
        this.fingerTemplateFormat = morphoFingerTemplateFormat;
    }

    @Override
    public MorphoFingerTemplateFormat getFingerprintTemplate() {
        return fingerTemplateFormat;
    }

    @Override
    public void setDebugDataSettings(DebugDataSettings debugDataSettings) {
        this.debugDataSettings = debugDataSettings;
    }

    @Override
    public DebugDataSettings getDebugSettings() {
        return debugDataSettings;
    }
}
