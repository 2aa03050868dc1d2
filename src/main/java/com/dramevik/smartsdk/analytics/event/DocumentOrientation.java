/*
 * Names the two orientations a document read can be recorded in.
 */
package com.dramevik.smartsdk.analytics.event;

public enum DocumentOrientation {
    LANDSCAPE,
    PORTRAIT
}
