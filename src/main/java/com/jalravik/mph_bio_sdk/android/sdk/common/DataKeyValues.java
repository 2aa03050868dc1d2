package com.jalravik.mph_bio_sdk.android.sdk.common;

/**
 * Holds the string keys for the current and total face challenge counters.
 */
public interface DataKeyValues {
    /**
     * Key of the current face challenge counter
     */
    String FACE_CHALLENGE_COUNTER_CURRENT = "FACE_CHALLENGE_COUNTER_CURRENT";
    /**
     * Key of the total face challenge counter
     */
    String FACE_CHALLENGE_COUNTER_TOTAL = "FACE_CHALLENGE_COUNTER_TOTAL";
}
