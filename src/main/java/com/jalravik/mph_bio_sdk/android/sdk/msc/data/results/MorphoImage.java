/*
 * Stores a biometric image as a raw pixel buffer with stride, width, height, color space and DPI,
 * alongside the location and modality kept by BiometricInfo. Three constructors fill these fields
 * through private setters: one from an Image, one from an encoded byte array decoded by
 * ImageUtils, and one from raw values. After construction, only the quality, label and source can
 * change. getImage exposes the pixels as a MorphoLite Image, and toJPEG hands them to
 * ImageCompressor.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.data.results;

import com.dramevik.capturesdk.ImageCompressor;
import com.jalravik.mph_bio_sdk.android.sdk.common.image.ColorSpace;
import com.jalravik.mph_bio_sdk.android.sdk.common.image.Image;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricLocation;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality;
import com.jalravik.mph_bio_sdk.android.sdk.utils.image.ImageUtils;

public class MorphoImage extends BiometricInfo implements IImage {

    private static final String TAG = "MorphoImage";

    private byte[] buffer = null;
    private int stride = 0;
    private long width = 0;
    private long height = 0;
    private ColorSpace colorSpace = ColorSpace.Y8;
    private float resolution = 0;

    /**
     * -1 marks a quality that has not been set; only setImageQuality replaces it.
     */
    private int imageQuality = -1;
    private String labelName = null;
    /**
     * Every constructor sets the source to UNKNOWN, so setSource is the only way to record CAMERA
     * or ID_DOCUMENT.
     */
    private ImageSource imageSource;

    private void setBuffer(byte[] buffer) {
        this.buffer = buffer;
    }

    private void setStride(int stride) { this.stride = stride; }

    private void setWidth(long width) {
        this.width = width;
    }

    private void setHeight(long height) {
        this.height = height;
    }

    private void setColorSpace(ColorSpace colorSpace) {
        this.colorSpace = colorSpace;
    }

    private void setResolution(float resolution) { this.resolution = resolution; }

    /**
     * Constructor of the image.
     * @param imageLocation         Biometric location.
     * @param imageModality         Biometric modality.
     * @param image                 Source image.
     */
    public MorphoImage(BiometricLocation imageLocation,
                BiometricModality imageModality,
                Image image) {
        super(imageLocation, imageModality);

        // Reads each property once from the given Image; this object keeps no reference to the
        // Image itself.
        setBuffer(image.getBuffer());
        setStride(image.stride());
        setWidth(image.width());
        setHeight(image.height());
        setColorSpace(image.colorSpace());
        setResolution(image.resolutionDPI());

        this.imageQuality = -1;
        this.imageSource = ImageSource.UNKNOWN;
    }

    /**
     * Constructor of the image.
     * @param imageLocation         Biometric location.
     * @param imageModality         Biometric modality.
     * @param rawImage              byte[] buffer of the image.
     */
    public MorphoImage(BiometricLocation imageLocation,
                BiometricModality imageModality,
                byte[] rawImage) {
        super(imageLocation, imageModality);

        Image image = null;

        try {
            // Decodes an encoded image of unknown format into raw form. Any exception is printed
            // and leaves image null, which the check below turns into an IllegalArgumentException,
            // so the constructor either finishes with pixels or throws.
            image = ImageUtils.convertUnknownToRTRAW(rawImage);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (image != null) {
            setStride(image.stride());
            setBuffer(image.getBuffer());
            setWidth(image.width());
            setHeight(image.height());
            // The color space is set to Y8 here rather than read from the converted image.
            setColorSpace(ColorSpace.Y8);
            setResolution(image.resolutionDPI());
        } else {
            setBuffer(null);
            throw new IllegalArgumentException("MorphoLiteImage: ImageUtils.convertUnknownToRTRAW error");
        }

        this.imageSource = ImageSource.UNKNOWN;
    }

    /**
     * Constructor of the image.
     * @param imageLocation         Biometric location.
     * @param imageModality         Biometric modality.
     * @param buffer                byte[] buffer of the image.
     * @param stride                The byte width of a row of pixel data.
     * @param width                 Width of the image.
     * @param height                Height of the image.
     * @param colorSpace            colorSpace
     * @param resolution            Resolution in DPI.
     */
    public MorphoImage(BiometricLocation imageLocation,
                BiometricModality imageModality,
                byte[] buffer,
                int stride,
                int width,
                int height,
                ColorSpace colorSpace,
                float resolution) {
        super(imageLocation, imageModality);

        // Values are stored exactly as passed, and nothing here validates them, so callers must
        // supply a buffer that is consistent with the stride, width and height.
        setBuffer(buffer);
        setStride(stride);
        setWidth(width);
        setHeight(height);
        setColorSpace(colorSpace);
        setResolution(resolution);
        this.imageQuality = -1;
        this.imageSource = ImageSource.UNKNOWN;
    }



    @Override
    public byte[] toJPEG() {
        // Exports at a fixed quality of 0.9; FaceImage overrides this with its own default of 0.8.
        return ImageCompressor.compressToJpeg(
                this.colorSpace,
                this.getWidth(),
                this.getHeight(),
                this.getStride(),
                this.getResolution(),
                this.getBuffer(),
                0.9f);
    }

    @Override
    public byte[] getBuffer() { return buffer; }

    @Override
    public ColorSpace getColorSpace() { return colorSpace; }

    @Override
    public long getHeight() {
        return height;
    }

    @Override
    public com.jalravik.rt.MorphoLite.Image getImage() {
        // Each call builds a new MorphoLite Image as HL_Mono from the width, height and
        // resolution, whatever colorSpace holds. Stride is not passed, and the image is then given
        // this object's buffer array.
        com.jalravik.rt.MorphoLite.Image image =
                new com.jalravik.rt.MorphoLite.Image(com.jalravik.rt.MorphoLite.Image.HLColorSpace.HL_Mono, width, height, resolution);
        image.setBuffer(buffer);
        return image;
    }

    @Override
    public int getImageQuality() {
        return imageQuality;
    }

    @Override
    public String getLabel() {
        return labelName;
    }

    @Override
    public float getResolution() { return resolution; }

    @Override
    public ImageSource getSource() {
        return imageSource;
    }

    @Override
    public int getStride() {
        return stride;
    }

    @Override
    public long getWidth() {
        return width;
    }

    @Override
    public void setImageQuality(int imageQuality) {
        this.imageQuality = imageQuality;
    }

    public void setLabel(String label) {
        this.labelName = label;
    }

    @Override
    public void setSource(ImageSource source) {
        this.imageSource = source;
    }

    @Override
    public byte[] toJPEG(float quality) {
        // Uses this object's own colorSpace field, as toJPEG() does, but with the caller's quality
        // instead of 0.9.
        return ImageCompressor.compressToJpeg(
                this.colorSpace,
                this.getWidth(),
                this.getHeight(),
                this.getStride(),
                this.getResolution(),
                this.getBuffer(),
                quality);
    }
}
