package com.wl.sips.inapp.sdk.exception;

/**
 * Stands in for the Worldline Sips in-app SDK's TechnicalException (the SDK is not served): a call
 * to the gateway could not be built or its answer not read.
 */
public class TechnicalException extends Exception {
    public TechnicalException(String message) {
        super(message);
    }
}
