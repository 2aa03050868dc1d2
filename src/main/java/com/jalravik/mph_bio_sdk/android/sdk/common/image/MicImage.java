/*
 * Adapts an image object from the morpho.rt.imageconvert library to the SDK's Image interface.
 * Each getter and the buffer setter forward to the single wrapped instance, and only the color
 * space is converted, through a helper that maps the library's enum to ColorSpace.
 */
package com.jalravik.mph_bio_sdk.android.sdk.common.image;

public final class MicImage implements Image {
    /**
     * Holds no state of its own, so every call reads or writes this wrapped image.
     */
    private final morpho.rt.imageconvert.Image micImage;

    public MicImage(morpho.rt.imageconvert.Image image) {
        super();
        micImage = image;
    }

    @Override
    public ColorSpace colorSpace() {
        morpho.rt.imageconvert.ColorSpace colorSpace = micImage.getColorSpace();
        return com.dramevik.capturesdk.CaptureSdkHelpersKt.toBioColorSpace(colorSpace);
    }

    @Override
    public byte[] getBuffer() {
        byte[] buffer = micImage.getBuffer();
        return buffer;
    }

    @Override
    public int height() {
        return this.micImage.getHeight();
    }

    /**
     * Returns the wrapped library image itself, for code that needs the library type.
     */
    public final morpho.rt.imageconvert.Image micImage() {
        return this.micImage;
    }

    @Override
    public float resolutionDPI() {
        return this.micImage.getResolutionDPI();
    }

    @Override
    public void setBuffer(byte[] value) {
        this.micImage.setBuffer(value);
    }

    @Override
    public int stride() {
        return this.micImage.getStride();
    }

    @Override
    public int width() {
        return this.micImage.getWidth();
    }
}
