package com.jalravik.mph_bio_sdk.android.sdk.configfile.exception;

/**
 * Exception thrown when trying to modify a non modifiable parameter of the
 * configuration file
 */
public final class ImmutableParameterException extends Exception {

    /**
     * Public constructor
     *
     * @param message the exception detailed message
     */
    public ImmutableParameterException(String message) {
        // Keeps only a message; no cause is chained to this exception.
        super(message);
    }
}
