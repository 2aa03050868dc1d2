package com.jalravik.mph_bio_sdk.android.sdk.common;

/**
 * Declaration order fixes ordinal() values; reordering changes them for any code comparing levels.
 */
public enum LogLevel {
    /**
     * Debug information by fundamental actions
     */
    DEBUG,
    /**
     * Informative information by less interesting things
     */
    INFO,
    /**
     * Information that can help for bug prevention
     */
    WARNING,
    /**
     * Information that cannot succeed
     */
    ERROR,
    /**
     * Disables logging
     */
    DISABLE
}
