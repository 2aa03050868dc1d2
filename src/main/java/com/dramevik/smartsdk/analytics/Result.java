/*
 * The three result values: success, failure and server analysis.
 */
package com.dramevik.smartsdk.analytics;

public enum Result {
    SUCCESS,
    FAILURE,
    SERVER_ANALYSIS;

}
