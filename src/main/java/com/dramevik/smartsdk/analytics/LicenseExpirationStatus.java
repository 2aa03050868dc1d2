/*
 * The two license expiration outcomes: expired and renewed.
 */
package com.dramevik.smartsdk.analytics;

public enum LicenseExpirationStatus {
    EXPIRED,
    RENEWED;


}
