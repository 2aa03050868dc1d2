/*
 * Whether a 1:1 match succeeded or failed, as an authentication result reports it.
 */
package com.jalravik.mph_bio_sdk.android.sdk.morpholite.results;

public enum AuthenticationStatus {
    SUCCESS,
    FAILURE
}
