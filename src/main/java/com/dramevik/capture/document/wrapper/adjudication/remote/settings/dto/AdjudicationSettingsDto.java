/*
 * Gson target for the sdk-settings response returned by SettingsApi. It groups the upload URLs,
 * capture timings, image options and recording options. Its fields are non-final and set only by
 * reflection, so a key missing from the JSON leaves that field null, and each getter may return
 * null.
 */
package com.dramevik.capture.document.wrapper.adjudication.remote.settings.dto;


import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AdjudicationSettingsDto {

    /**
     * Filled from the JSON key urls, and likewise each block below is filled from its annotated
     * key.
     */
    @SerializedName("urls")
    private Urls urls;

    @SerializedName("captureOptions")
    private CaptureOptions captureOptions;

    @SerializedName("imageOptions")
    private ImageOptions imageOptions;

    @SerializedName("recordingOptions")
    private RecordingOptions recordingOptions;

    /**
     * Returns null when the response has no captureOptions block, and the same holds for the other
     * three getters.
     */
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

    /**
     * Equal when all four blocks are equal, with null equal only to null.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof AdjudicationSettingsDto) && Intrinsics.areEqual(this.urls, ((AdjudicationSettingsDto) obj).urls) && Intrinsics.areEqual(this.captureOptions, ((AdjudicationSettingsDto) obj).captureOptions) && Intrinsics.areEqual(this.imageOptions, ((AdjudicationSettingsDto) obj).imageOptions) && Intrinsics.areEqual(this.recordingOptions, ((AdjudicationSettingsDto) obj).recordingOptions);
        }
        return true;
    }

    /**
     * Folds the four blocks in field order with multiplier 31, using 0 for null. An entirely empty
     * response hashes to 0.
     */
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

    /**
     * The printed prefix is AdjudicationSettingsDTO, whose capitals differ from the class name.
     */
    public String toString() {
        StringBuilder sbCreate = new StringBuilder("AdjudicationSettingsDTO(urls=");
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
