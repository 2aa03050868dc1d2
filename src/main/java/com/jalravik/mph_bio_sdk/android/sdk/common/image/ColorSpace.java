package com.jalravik.mph_bio_sdk.android.sdk.common.image;

/**
 * image color space
 */
public enum ColorSpace {
    /**
     * 8 bits greyscale
     */
    Y8,
    /**
     * 16 bits greyscale
     */
    Y16LE,
    /**
     * BGR 24 bits (8 bits per component)
     */
    BGR24,
    /**
     * RGB 24 bits (8 bits per component)
     */
    RGB24,
    /**
     * RGBA 32 bits (8 bits per component)
     */
    RGBA32,
    /**
     * NV12 - aka YUV 4:2:0 (plane 1 full Y plane, plane 2, UV interleaved bytes)
     */
    NV12,
    /**
     * NV21 - aka YUV 4:2:0 (plane 1 full Y plane, plane 2, VU interleaved bytes)
     */
    NV21,
    /**
     * YUV444 24 bits
     */
    YUV444,
    /**
     * AYUV444 32 bits
     */
    AYUV444,
    /**
     * A8Y8 8+8 bits greyscale with Alpha
     */
    A8Y8
}
