/*
 * Enumerates six named color filter choices as plain constants with no attached data.
 */
package com.jalravik.mph_bio_sdk.android.sdk.utils.image;

public enum ColorFilter {
    GRAY_SCALE,
    SEPIA,
    BINARY,
    INVERT,
    ALPHA_BLUE,
    ALPHA_PINK
}
