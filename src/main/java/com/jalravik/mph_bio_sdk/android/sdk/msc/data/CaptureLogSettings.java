/*
 * Extends the common log settings with paired getters and setters for two kinds of video
 * recording, a plain record and a partial dump record, each with its own folder and enable flag.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

import com.jalravik.mph_bio_sdk.android.sdk.common.LogSettings;

public interface CaptureLogSettings extends LogSettings {

    String getPartialDumpVideoRecordFolder();
    void setPartialDumpVideoRecordFolder(final String partialDumpVideoRecordFolder);

    boolean isPartialDumpVideoRecordEnable();
    void setPartialDumpVideoRecordEnable(final boolean partialDumpVideoRecordEnable);

    String getVideoRecordFolder();
    void setVideoRecordFolder(final String videoRecordFolder);

    boolean isVideoRecordEnable();
    void setVideoRecordEnable(final boolean videoRecordEnable);
}
