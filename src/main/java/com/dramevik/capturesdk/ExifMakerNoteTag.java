package com.dramevik.capturesdk;

public final class ExifMakerNoteTag {
    public static final re.c_2 MAKER_NOTE_TAG;

    static {
        re.c_2 tag = new re.c_2("Makernote", 37500, -1, pe.c_2.EXIF_DIRECTORY_MAKER_NOTES);
        MAKER_NOTE_TAG = tag;
    }
}
