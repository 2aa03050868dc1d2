/*
 * Singleton that writes the remote logger's debug messages to the Android log under the tag
 * RemoteLogger.
 */
package com.dramevik.logging;

import android.util.Log;

/**
 * The remote logger's own debug output.
 */
public final class Logger {

    public static final Logger INSTANCE = new Logger();

    private static final String TAG = "RemoteLogger";

    private Logger() {}

    public final void debug(String message) {
        Log.d(TAG, message);
    }
}
