package com.jalravik.mph_bio_sdk.android.sdk.configfile.exception;

/**
 * Exception thrown when an error occurred when trying to read the
 * configuration file
 */
public final class ParseConfigurationFileException extends Exception {

    /**
     * Public constructor
     *
     * @param message the exception detailed message
     */
    public ParseConfigurationFileException(String message) {
        // Keeps only the message; no underlying parsing exception is attached as cause.
        super(message);
    }
}
