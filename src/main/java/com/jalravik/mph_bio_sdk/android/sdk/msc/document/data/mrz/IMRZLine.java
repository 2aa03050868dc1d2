package com.jalravik.mph_bio_sdk.android.sdk.msc.document.data.mrz;

/**
 * One line of a machine-readable zone as the engine read it.
 */
public interface IMRZLine {
    /**
     * MRZLecture uses this number to replace an earlier reading of the same line.
     */
    int getLineNumber();

    String getText();
}
