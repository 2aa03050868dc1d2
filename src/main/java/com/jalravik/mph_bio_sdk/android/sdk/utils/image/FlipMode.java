/*
 * Enumerates four flip choices, from none through both axes, as plain constants.
 */
package com.jalravik.mph_bio_sdk.android.sdk.utils.image;

public enum FlipMode {
    NONE, HORIZONTAL, VERTICAL, BOTH
}
