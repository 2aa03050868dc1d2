/*
 * Embeds a capture result into a JPEG's EXIF maker note. The result is serialized to JSON with
 * Gson and written into the EXIF directory of either the image's existing EXIF output set or a
 * fresh one. Apache Commons Imaging then splices that directory back in without re-encoding the
 * pixels.
 */
package com.dramevik.capturesdk;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.apache.commons.imaging.ImageReadException;
import org.apache.commons.imaging.ImageWriteException;
import org.apache.commons.imaging.Imaging;
import org.apache.commons.imaging.common.ImageMetadata;
import org.apache.commons.imaging.formats.jpeg.JpegImageMetadata;
import org.apache.commons.imaging.formats.jpeg.exif.ExifRewriter;
import org.apache.commons.imaging.formats.tiff.TiffImageMetadata;
import org.apache.commons.imaging.formats.tiff.write.TiffOutputDirectory;
import org.apache.commons.imaging.formats.tiff.write.TiffOutputSet;

public final class ExifMetadataWriter {

    public static final ExifMetadataWriter INSTANCE = new ExifMetadataWriter();

    // Returns the image with the maker note written into its EXIF data, or the unchanged image on failure
    public static final byte[] writeMakerNote(byte[] image, BaseCaptureResult makerNote) {
        try {
            ByteArrayOutputStream os = new ByteArrayOutputStream(image.length);
            TiffOutputSet outputSet = null;
            // Only JPEGs that already carry EXIF keep their existing tags; any other metadata, or
            // none, leads to an empty output set below.
            ImageMetadata metadata = Imaging.getMetadata(image);
            if (metadata instanceof JpegImageMetadata) {
                TiffImageMetadata exif = ((JpegImageMetadata) metadata).getExif();
                if (exif != null) {
                    outputSet = exif.getOutputSet();
                }
            }
            if (outputSet == null) {
                outputSet = new TiffOutputSet();
            }
            TiffOutputDirectory directory = outputSet.getOrCreateExifDirectory();
            // Removing the field first keeps a single maker note when the image was already
            // tagged, instead of adding a second field.
            directory.removeField(ExifMakerNoteTag.MAKER_NOTE_TAG);
            directory.add(
                    ExifMakerNoteTag.MAKER_NOTE_TAG,
                    new String[]{new Gson().toJson(makerNote)}
            );
            new ExifRewriter().updateExifMetadataLossless(image, os, outputSet);
            os.flush();
            return os.toByteArray();
        } catch (ImageWriteException | ImageReadException e) {
            // Read, write and I/O failures all fall back to the original bytes. A null image or
            // any runtime exception is not caught and propagates.
            return image;
        } catch (IOException e) {
            return image;
        }
    }
}
