package com.jalravik.mph_bio_sdk.android.sdk.morpholite.results;

/**
 * The outcome of a 1:1 match: the status and the matching score.
 */
public interface IAuthenticationResult {
    AuthenticationStatus getStatus();

    long getScore();
}
