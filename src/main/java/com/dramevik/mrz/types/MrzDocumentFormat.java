package com.dramevik.mrz.types;

/**
 * The layout of a machine-readable zone.
 */
public enum MrzDocumentFormat {
    /** ID card, 3 lines of 30. */
    MRTD_TD1,
    /** ID card, 2 lines of 36. */
    MRTD_TD2,
    /** Passport (TD3), 2 lines of 44. */
    PASSPORT,
    /** Visa, 2 lines of 44. */
    MRV_VISA_A,
    /** Visa, 2 lines of 36. */
    MRV_VISA_B,
    /** ID card, 2 lines of 34. */
    SLOVAK_ID_234,
    /** French ID card, 2 lines of 36 starting IDFRA. */
    FRENCH_ID
}
