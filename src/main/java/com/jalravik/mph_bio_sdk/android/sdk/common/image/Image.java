package com.jalravik.mph_bio_sdk.android.sdk.common.image;

/**
 * Supported image formats : {@link ColorSpace}
 *
 */
public interface Image {

    /**
     * Getter for image buffer
     * @return The raw image data buffer
     */
    byte[] getBuffer();

    /**
     * Setter for image buffer.
     * @param value The raw data buffer
     */
    void setBuffer(byte[] value);

    /**
     * The resolution in dot per inch.
     * @return  resolution value in dpi.
     */
    float resolutionDPI();

    /**
     * The image width.
     * @return The width in pixel
     */
    int width();

    /**
     * The image height.
     * @return The height in pixel
     */
    int height();

    /**
     * The image stride, the number of bytes to add to go to next line
     * @return number of bytes between two lines
     */
    int stride();

    /**
     * The image color format
     * @return The raw buffer color space
     */
    ColorSpace colorSpace();
}
