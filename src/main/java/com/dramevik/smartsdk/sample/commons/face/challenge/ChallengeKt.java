/*
 * Holds two string constants used as keys, one for metadata and one for a master secret entry.
 */
package com.dramevik.smartsdk.sample.commons.face.challenge;

public final class ChallengeKt {

    public final static String META_DATA_KEY = "META_DATA";
    public static final String MASTER_SECRET_KEY = "MASTER_SECRET";

}
