package com.dramevik.mrz;

/**
 * Thrown when a machine-readable zone can't be read: unknown layout, bad character or wrong check digit.
 */
public class MrzParseException extends RuntimeException {

    /**
     * Unchecked, so callers of parse aren't forced to catch it.
     */
    public MrzParseException(String message) {
        super(message);
    }
}
