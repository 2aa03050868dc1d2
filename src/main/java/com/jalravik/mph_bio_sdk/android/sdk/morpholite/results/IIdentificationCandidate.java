package com.jalravik.mph_bio_sdk.android.sdk.morpholite.results;

import java.util.UUID;

/**
 * A user found by a 1:N identification, with the matching score.
 */
public interface IIdentificationCandidate {
    UUID getUuid();

    long getScore();
}
