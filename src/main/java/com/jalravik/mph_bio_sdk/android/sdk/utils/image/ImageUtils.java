package com.jalravik.mph_bio_sdk.android.sdk.utils.image;

import com.dramevik.capturesdk.CaptureSdkHelpersKt;
import com.dramevik.capturesdk.ImageCompressor;
import com.jalravik.mph_bio_sdk.android.sdk.common.image.ColorSpace;
import com.jalravik.mph_bio_sdk.android.sdk.common.image.Image;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricLocation;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.IImage;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.MorphoImage;

import morpho.rt.imageconvert.MorphoImageConvert;
import morpho.rt.imageconvert.RotationType;
import morpho.rt.imageconvert.SamplingAlgoType;

/**
 * Image conversions of the capture results: raw engine buffers, JPEG encoding, decoding, crop and resize,
 * through the image conversion library.
 */
public final class ImageUtils {
    /**
     * This quality is a percentage, 0 to 100, not a fraction.
     */
    private static final float DEFAULT_JPEG_QUALITY = 90.0f;

    private ImageUtils() {
    }

    /**
     * The color space of the engine's color space code.
     */
    public static ColorSpace getColorSpace(int engineColorSpace) {
        // A code that the conversion library does not know comes back as null. It is turned here
        // into IllegalArgumentException naming the code.
        morpho.rt.imageconvert.ColorSpace colorSpace = morpho.rt.imageconvert.ColorSpace.fromInternalOrdinal(engineColorSpace);
        if (colorSpace == null) {
            throw new IllegalArgumentException("Unknown color space " + engineColorSpace);
        }
        return CaptureSdkHelpersKt.toBioColorSpace(colorSpace);
    }

    /**
     * Wraps an engine's raw buffer, in the engine's color space, as an image.
     */
    public static Image RAWToRAW(byte[] buffer, int engineColorSpace, int width, int height, int stride, float resolutionDPI) {
        // An unknown color space throws before any image is created. The buffer is attached as
        // given.
        Image image = CaptureSdkHelpersKt.createImage(getColorSpace(engineColorSpace), width, height, stride, resolutionDPI);
        image.setBuffer(buffer);
        return image;
    }

    /**
     * Encodes a raw image as JPEG; the quality is a percentage.
     */
    public static byte[] convertRAWToJPEG(ColorSpace colorSpace, int width, int height, int stride, float resolutionDPI, byte[] buffer, float quality) {
        // The quality is divided by 100 for the compressor, so 90 becomes 0.9. Passing a fraction
        // such as 0.8 would become 0.008.
        return ImageCompressor.compressToJpeg(colorSpace, width, height, stride, resolutionDPI, buffer, quality / 100.0f);
    }

    public static byte[] convertRAWToJPEG(ColorSpace colorSpace, int width, int height, int stride, float resolutionDPI, byte[] buffer) {
        return convertRAWToJPEG(colorSpace, width, height, stride, resolutionDPI, buffer, DEFAULT_JPEG_QUALITY);
    }

    /**
     * Width and height are cast to int, so values above Integer.MAX_VALUE wrap around.
     */
    public static byte[] convertRAWToJPEG(ColorSpace colorSpace, long width, long height, int stride, float resolutionDPI, byte[] buffer) {
        return convertRAWToJPEG(colorSpace, (int) width, (int) height, stride, resolutionDPI, buffer, DEFAULT_JPEG_QUALITY);
    }

    /**
     * Decodes an encoded image (JPEG, PNG, ...) into a raw image in the given color space.
     */
    public static Image convertUnknownToRTRAW(byte[] encoded, ColorSpace colorSpace, RotationType rotation) {
        return CaptureSdkHelpersKt.wrapMorphoImage(MorphoImageConvert.UNKNOWNToRAW(encoded,
                CaptureSdkHelpersKt.toImageConvertColorSpace(colorSpace), rotation));
    }

    public static Image convertUnknownToRTRAW(byte[] encoded) {
        // Defaults to the Y8 color space and the LI_R_AUTO rotation.
        return convertUnknownToRTRAW(encoded, ColorSpace.Y8, RotationType.LI_R_AUTO);
    }

    /**
     * Crops the image to the rectangle between the two corners.
     */
    public static IImage doCrop(MorphoImage image, float left, float top, float right, float bottom) {
        // The raw image is rebuilt from the MorphoImage fields because DoCrop works on the
        // conversion library's image type.
        Image raw = CaptureSdkHelpersKt.createImage(image.getColorSpace(), (int) image.getWidth(), (int) image.getHeight(),
                image.getStride(), image.getResolution());
        raw.setBuffer(image.getBuffer());
        // Corners are truncated to int, and the size is the float difference truncated. For
        // example, left 10.7 and right 50.2 give x 10 and width 39.
        Image cropped = CaptureSdkHelpersKt.wrapMorphoImage(MorphoImageConvert.DoCrop(CaptureSdkHelpersKt.unwrapMorphoImage(raw),
                (int) left, (int) top, (int) (right - left), (int) (bottom - top)));
        // The cropped image keeps the biometric location and modality of the source.
        return new MorphoImage(image.getBiometricLocation(), image.getBiometricModality(), cropped);
    }

    public static MorphoImage toMorphoImage(byte[] encoded, BiometricLocation location, BiometricModality modality) {
        return new MorphoImage(location, modality, encoded);
    }

    /**
     * Scales the image down to the given width, keeping its proportions, and encodes it as a JPEG of at
     * most the given size in kilobytes.
     */
    public static byte[] resizeAndCompressToByteArray(MorphoImage image, int maxWidth, int maxSizeKb) {
        // The raw image is rebuilt from the MorphoImage fields so that the conversion library can
        // resize and encode it.
        Image raw = CaptureSdkHelpersKt.createImage(image.getColorSpace(), (int) image.getWidth(), (int) image.getHeight(),
                image.getStride(), image.getResolution());
        raw.setBuffer(image.getBuffer());
        morpho.rt.imageconvert.Image source = CaptureSdkHelpersKt.unwrapMorphoImage(raw);
        // Only images wider than maxWidth are scaled. Narrower ones are never enlarged and are
        // encoded at their own size.
        if (image.getWidth() > maxWidth) {
            // The multiplication comes before the division, so the height keeps the aspect ratio
            // in integer arithmetic; 4000 by 3000 with maxWidth 1000 gives 750.
            int height = (int) (image.getHeight() * maxWidth / image.getWidth());
            source = MorphoImageConvert.DoResize(source, maxWidth, height, SamplingAlgoType.LI_SAT_BILINEAR);
        }
        // The size limit is in bytes, so 200 kilobytes becomes 204800.
        return MorphoImageConvert.RAWToJPG_MAXSIZE(source, maxSizeKb * 1024);
    }
}
