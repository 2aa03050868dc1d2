/*
 * Categories a Failure carries, from timeouts to connection issues.
 */
package com.dramevik.capture.document.api.model;

public enum FailureType {
    TIMEOUT,
    CANCELED,
    BAD_CAPTURE,
    UNKNOWN,
    AUTHENTICATION,
    INVALID_SESSION,
    CONNECTION_ISSUE
}
