/*
 * Defines the standard EXIF MakerNote tag, number 37500, as ASCII tag information of unspecified
 * length (-1) for Apache Commons Imaging.
 */
package com.dramevik.capturesdk;

import org.apache.commons.imaging.formats.tiff.constants.TiffDirectoryType;
import org.apache.commons.imaging.formats.tiff.taginfos.TagInfoAscii;

public final class ExifMakerNoteTag {
    public static final TagInfoAscii MAKER_NOTE_TAG;

    static {
        TagInfoAscii tag = new TagInfoAscii("Makernote", 37500, -1, TiffDirectoryType.EXIF_DIRECTORY_MAKER_NOTES);
        MAKER_NOTE_TAG = tag;
    }
}
