/*
 * Categories of failure carried by a failed result, from timeout and liveness check to matching,
 * navigation and connection.
 */
package com.dramevik.smartsdk.sample.commons.face.result.model;

public enum FailureType {
    UNKNOWN,
    TIMEOUT,
    LIVENESS_CHECK,
    MATCHING,
    NAVIGATION,
    CONNECT
}
