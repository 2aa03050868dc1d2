/*
 * Lists the finger template formats this layer offers and ties each one to the same-named
 * FingerTemplateFormat constant of the matcher. getValueURT returns that constant when a format
 * has to be handed to the matcher. The mapping is one to one and fixed at class load, and this
 * enum offers no lookup from the matcher's value back to a constant.
 */
package com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.finger;

import com.jalravik.rt.MorphoLite.FingerTemplateFormat;

/**
 * Formats of a finger template, each with the matcher's own format.
 */
public enum MorphoFingerTemplateFormat {
    ANSI_378(FingerTemplateFormat.ANSI_378),
    MINEX_A(FingerTemplateFormat.MINEX_A),
    AAMVA(FingerTemplateFormat.AAMVA),
    ISO_19794_2(FingerTemplateFormat.ISO_19794_2),
    ISO_19794_2_NS(FingerTemplateFormat.ISO_19794_2_NS),
    ISO_19794_2_CS(FingerTemplateFormat.ISO_19794_2_CS),
    DIN_V66400_CS(FingerTemplateFormat.DIN_V66400_CS),
    ILO_FMR(FingerTemplateFormat.ILO_FMR),
    GA_774(FingerTemplateFormat.GA_774),
    ANSI_378_2009(FingerTemplateFormat.ANSI_378_2009),
    ISO_19794_2_2011(FingerTemplateFormat.ISO_19794_2_2011),
    CFV(FingerTemplateFormat.CFV),
    PKMAT(FingerTemplateFormat.PKMAT),
    PKCOMPV2(FingerTemplateFormat.PKCOMPV2),
    PKLITE(FingerTemplateFormat.PKLITE),
    BIOSCRYPT(FingerTemplateFormat.BIOSCRYPT),
    PKCOMPV1(FingerTemplateFormat.PKCOMPV1),
    PKMAT_NORM(FingerTemplateFormat.PKMAT_NORM),
    PKCOMPV2_NORM(FingerTemplateFormat.PKCOMPV2_NORM);

    /**
     * Set once per constant by the constructor; for example, PKLITE holds
     * FingerTemplateFormat.PKLITE.
     */
    private final FingerTemplateFormat valueURT;

    MorphoFingerTemplateFormat(FingerTemplateFormat valueURT) {
        this.valueURT = valueURT;
    }

    public FingerTemplateFormat getValueURT() {
        return valueURT;
    }
}
