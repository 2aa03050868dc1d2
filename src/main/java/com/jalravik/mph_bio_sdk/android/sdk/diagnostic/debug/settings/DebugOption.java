package com.jalravik.mph_bio_sdk.android.sdk.diagnostic.debug.settings;

/**
 * This enum class provides options on configuration regarding debug options.
 * Whenever an option is not set, it is assumed to be `disabled` by default.
 */
public enum DebugOption {

    /**
     * This option enables particular debug option
     */
    ENABLED,

    /**
     * This option disables particular debug option
     */
    DISABLED
}
