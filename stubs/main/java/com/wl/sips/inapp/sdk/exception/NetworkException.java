package com.wl.sips.inapp.sdk.exception;

/**
 * Stands in for the Worldline Sips in-app SDK's NetworkException (the SDK is not served): the
 * gateway could not be reached or answered outside its protocol.
 */
public class NetworkException extends Exception {
    public NetworkException(String message) {
        super(message);
    }
}
