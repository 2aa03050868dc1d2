/*
 * Enumerates four document kinds as plain constants with no attached data.
 */
package com.jalravik.mph_bio_sdk.android.sdk.utils.image;

public enum DocumentType {
    SELFIE, ID1, ID2, ID3;
}
