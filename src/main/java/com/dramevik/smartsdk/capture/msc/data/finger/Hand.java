/*
 * Names the left and right hand for finger capture.
 */
package com.dramevik.smartsdk.capture.msc.data.finger;

public enum Hand {
    LEFT,
    RIGHT
}
