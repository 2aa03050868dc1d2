/*
 * Lists the image compression formats an analytics event can name.
 */
package com.dramevik.smartsdk.analytics.event;

public enum CompressionMethod {
    WSQ,
    JPEG,
    JPEG2000
}
