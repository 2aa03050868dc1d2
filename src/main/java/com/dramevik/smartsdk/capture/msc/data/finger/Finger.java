/*
 * Names the four fingers that can be recorded as missing.
 */
package com.dramevik.smartsdk.capture.msc.data.finger;

public enum Finger {
    INDEX,
    MIDDLE,
    RING,
    LITTLE
}
