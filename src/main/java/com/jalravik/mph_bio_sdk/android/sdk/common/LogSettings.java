package com.jalravik.mph_bio_sdk.android.sdk.common;

import java.io.Serializable;

/**
 * This interface is used to give access to the desired log level through an abstraction level
 */

public interface LogSettings extends Serializable {

    /**
     * @return current log level
     */
    LogLevel getLogLevel();
}
