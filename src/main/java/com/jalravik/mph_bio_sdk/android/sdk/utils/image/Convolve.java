/*
 * Enumerates four named convolution choices as plain constants with no attached data.
 */
package com.jalravik.mph_bio_sdk.android.sdk.utils.image;

public enum Convolve {

    BLUR,
    SHARPEN,
    EDGE_DETECTION,
    FUZZY_GLASS
}
