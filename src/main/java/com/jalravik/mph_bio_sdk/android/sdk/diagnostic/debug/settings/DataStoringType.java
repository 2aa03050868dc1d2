package com.jalravik.mph_bio_sdk.android.sdk.diagnostic.debug.settings;

/**
 * This enum class should determines how the log data should be stored.
 */
public enum DataStoringType {
    /**
     * In this case data logs stored only from the last session where saving is enabled.
     */
    LAST_SESSION_ONLY,

    /**
     * In this case data logs stored for every sessions separately.
     */
    MULTIPLE_SESSIONS
}
