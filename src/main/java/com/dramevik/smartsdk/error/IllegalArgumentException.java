package com.dramevik.smartsdk.error;

/**
 * An argument that the biometric store refuses, such as data that already exists.
 */
public class IllegalArgumentException extends java.lang.IllegalArgumentException {
    /**
     * This subclasses the java.lang exception of the same name, so catching that one catches this
     * too.
     */
    public IllegalArgumentException(String message) {
        super(message);
    }
}
