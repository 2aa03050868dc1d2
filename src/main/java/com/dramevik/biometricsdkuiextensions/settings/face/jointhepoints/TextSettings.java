package com.dramevik.biometricsdkuiextensions.settings.face.jointhepoints;

/**
 * Text displayed on targets.
 */
public enum TextSettings {
    /**
     * None
     */
    NONE,
    /**
     * Numbers only.
     */
    NUMBERS_ONLY,
    /**
     * Labels only.
     */
    LABELS_ONLY,
    /**
     * All.
     */
    ALL
}
