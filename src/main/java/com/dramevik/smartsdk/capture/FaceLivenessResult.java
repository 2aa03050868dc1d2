package com.dramevik.smartsdk.capture;

/**
 * Unlike FingerLivenessResult, this has UNKNOWN and no UNCHECKED. The companion is empty.
 */
public enum FaceLivenessResult {
    UNKNOWN,
    LIVE,
    FAKE,
    NO_DECISION;
    
    public static final Companion Companion = new Companion();
    
    public static final class Companion
    {
    }
}
