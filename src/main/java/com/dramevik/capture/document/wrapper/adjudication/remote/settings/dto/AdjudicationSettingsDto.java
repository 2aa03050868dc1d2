package com.dramevik.capture.document.wrapper.adjudication.remote.settings.dto;

import android.support.v4.media.a_2;

import c7.b_2;

import zb.f_2;

public final class AdjudicationSettingsDto {

    @b_2("urls")
    private Urls urls;

    @b_2("captureOptions")
    private CaptureOptions captureOptions;

    @b_2("imageOptions")
    private ImageOptions imageOptions;

    @b_2("recordingOptions")
    private RecordingOptions recordingOptions;

    public final CaptureOptions getCaptureOptions() {
        return this.captureOptions;
    }

    public final ImageOptions getImageOptions() {
        return this.imageOptions;
    }

    public final RecordingOptions getRecordingOptions() {
        return this.recordingOptions;
    }

    public final Urls getUrls() {
        return this.urls;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof AdjudicationSettingsDto) && f_2.b(this.urls, ((AdjudicationSettingsDto) obj).urls) && f_2.b(this.captureOptions, ((AdjudicationSettingsDto) obj).captureOptions) && f_2.b(this.imageOptions, ((AdjudicationSettingsDto) obj).imageOptions) && f_2.b(this.recordingOptions, ((AdjudicationSettingsDto) obj).recordingOptions);
        }
        return true;
    }

    public int hashCode() {
        Urls urls = this.urls;
        int hashCode = (urls != null ? urls.hashCode() : 0) * 31;
        CaptureOptions captureOptions = this.captureOptions;
        int hashCode2 = (hashCode + (captureOptions != null ? captureOptions.hashCode() : 0)) * 31;
        ImageOptions imageOptions = this.imageOptions;
        int hashCode3 = (hashCode2 + (imageOptions != null ? imageOptions.hashCode() : 0)) * 31;
        RecordingOptions recordingOptions = this.recordingOptions;
        return hashCode3 + (recordingOptions != null ? recordingOptions.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sbCreate = a_2.a("AdjudicationSettingsDTO(urls=");
        sbCreate.append(this.urls);
        sbCreate.append(", captureOptions=");
        sbCreate.append(this.captureOptions);
        sbCreate.append(", imageOptions=");
        sbCreate.append(this.imageOptions);
        sbCreate.append(", recordingOptions=");
        sbCreate.append(this.recordingOptions);
        sbCreate.append(")");
        return sbCreate.toString();
    }
}
