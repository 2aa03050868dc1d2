/*
 * Holds a captured face picture together with its capture metadata, a liveness result and an
 * optional maker note that is embedded when the picture is exported. Pixel storage and accessors
 * come from MorphoImage. The Image-based constructor unpacks that Image's buffer, stride, size,
 * color space and DPI and forwards them to the raw constructor. toJPEG compresses at 0.8 by
 * default and writes the maker note into the result's EXIF data, so setMakerNote must be called
 * before exporting for the note to appear.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.data.results;

import com.dramevik.capturesdk.ExifMetadataWriter;
import com.dramevik.capturesdk.FaceMakerNote;
import com.dramevik.capturesdk.ImageCompressor;
import com.dramevik.smartsdk.capture.FaceLivenessResult;
import com.jalravik.mph_bio_sdk.android.sdk.common.image.ColorSpace;
import com.jalravik.mph_bio_sdk.android.sdk.common.image.Image;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricLocation;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality;

public final class FaceImage extends MorphoImage {
    private final Metadata metadata;
    private final float COMPRESSION_QUALITY;

    private FaceMakerNote faceMakerNote;
    private FaceLivenessResult livenessResult;

    public FaceImage(
            BiometricLocation biometricLocation,
            BiometricModality biometricModality,
            Image image,
            Metadata metadata) {
        this(biometricLocation,
                biometricModality,
                image.getBuffer(),
                image.stride(),
                image.width(),
                image.height(),
                image.colorSpace(),
                image.resolutionDPI(),
                metadata);

    }

    public FaceImage(
            BiometricLocation biometricLocation,
            BiometricModality biometricModality,
            byte[] bytes,
            int stride,
            int width,
            int height,
            ColorSpace colorSpace,
            float resolutionDPI,
            Metadata metadata) {
        super(biometricLocation, biometricModality, bytes, stride, width, height, colorSpace, resolutionDPI);
        this.COMPRESSION_QUALITY = 0.8f;
        this.metadata = metadata;
        // Liveness starts as FAKE and stays that way until setLivenessResult supplies a value, so
        // an image whose liveness was never evaluated reads as fake.
        this.livenessResult = FaceLivenessResult.FAKE;
    }

    public final FaceLivenessResult getLivenessResult() {
        return livenessResult;
    }

    public final Metadata getMetadata() {
        return metadata;
    }

    public final void setLivenessResult(FaceLivenessResult livenessResult) {
        this.livenessResult = livenessResult;
    }

    public final void setMakerNote(FaceMakerNote faceMakerNote) {
        this.faceMakerNote = faceMakerNote;
    }

    @Override
    public byte[] toJPEG() {
        // Uses 0.8 here, where MorphoImage.toJPEG() uses 0.9.
        return toJPEG(COMPRESSION_QUALITY);
    }

    @Override
    public byte[] toJPEG(float quality) {
        byte[] byteArray = ImageCompressor.compressToJpeg(
                this.getColorSpace(),
                this.getWidth(),
                this.getHeight(),
                this.getStride(),
                this.getResolution(),
                this.getBuffer(),
                quality);

        // The maker note is skipped when compression returns null or an empty array, so a failed
        // compression is returned unchanged. With no maker note set, the plain JPEG is returned.
        if (byteArray != null && byteArray.length != 0 && faceMakerNote != null) {
            byteArray = ExifMetadataWriter.writeMakerNote(byteArray, faceMakerNote);
        }

        return byteArray;
    }
}
