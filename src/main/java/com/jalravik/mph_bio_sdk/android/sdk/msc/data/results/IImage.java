/*
 * Contract for a serializable image: a raw buffer with stride, size, color space and DPI, a
 * settable quality score and source, a label, a MorphoLite Image view, and JPEG export.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.data.results;

import com.jalravik.mph_bio_sdk.android.sdk.common.image.ColorSpace;
import com.jalravik.rt.MorphoLite.Image;

import java.io.Serializable;

public interface IImage extends Serializable {

    byte[] getBuffer();

    ColorSpace getColorSpace();

    long getHeight();

    Image getImage();

    int getImageQuality();

    String getLabel();

    float getResolution();

    ImageSource getSource();

    int getStride();

    long getWidth();

    void setImageQuality(int imageQuality);

    void setSource(ImageSource source);

    byte[] toJPEG();

    byte[] toJPEG(float quality);
}
