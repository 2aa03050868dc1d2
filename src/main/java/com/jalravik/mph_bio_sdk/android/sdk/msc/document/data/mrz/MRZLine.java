package com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.mrz;

import com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.DocLevel;

import java.io.Serializable;

/**
 * A line of the machine-readable zone, filled from the engine's MRZ callbacks.
 */
public class MRZLine implements IMRZLine, Serializable {
    /**
     * Only lineNumber and text are exposed through IMRZLine and written to a parcel by MRZLecture.
     * linesCount and documentLevel are not.
     */
    public int lineNumber;
    public int linesCount;
    public String text;
    public DocLevel documentLevel;

    @Override
    public int getLineNumber() {
        return lineNumber;
    }

    @Override
    public String getText() {
        return text;
    }
}
