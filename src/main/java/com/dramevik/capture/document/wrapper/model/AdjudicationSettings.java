package com.dramevik.capture.document.wrapper.model;

import y1.a_2;

import zb.f_2;

public final class AdjudicationSettings {
    private final int captureSideTimeout;
    private final int swapDocumentTimeout;
    private final DocumentImageOptions imageOptions;
    private final RecordingOptions recordingOptions;
    private final PreSignedUrls urls;

    public AdjudicationSettings(int i, int i2, DocumentImageOptions documentImageOptions, RecordingOptions recordingOptions2, PreSignedUrls preSignedUrls) {
        f_2.i(documentImageOptions, "imageOptions");
        f_2.i(recordingOptions2, "recordingOptions");
        f_2.i(preSignedUrls, "urls");
        this.captureSideTimeout = i;
        this.swapDocumentTimeout = i2;
        this.imageOptions = documentImageOptions;
        this.recordingOptions = recordingOptions2;
        this.urls = preSignedUrls;
    }

    public final int getCaptureSideTimeout() {
        return this.captureSideTimeout;
    }

    public final DocumentImageOptions getImageOptions() {
        return this.imageOptions;
    }

    public final RecordingOptions getRecordingOptions() {
        return this.recordingOptions;
    }

    public final int getSwapDocumentTimeout() {
        return this.swapDocumentTimeout;
    }

    public final PreSignedUrls getUrls() {
        return this.urls;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AdjudicationSettings) {
                AdjudicationSettings settings = (AdjudicationSettings) obj;
                if (!(this.captureSideTimeout == settings.captureSideTimeout && this.swapDocumentTimeout == settings.swapDocumentTimeout && f_2.b(this.imageOptions, settings.imageOptions) && f_2.b(this.recordingOptions, settings.recordingOptions) && f_2.b(this.urls, settings.urls))) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        int hashCode = Integer.hashCode(this.captureSideTimeout) * 31;
        int i = a_2.a(this.swapDocumentTimeout, hashCode, 31);
        DocumentImageOptions documentImageOptions = this.imageOptions;
        int hashCode1 = (i + (documentImageOptions != null ? documentImageOptions.hashCode() : 0)) * 31;
        RecordingOptions recordingOptions2 = this.recordingOptions;
        int hashCode2 = (hashCode1 + (recordingOptions2 != null ? recordingOptions2.hashCode() : 0)) * 31;
        PreSignedUrls preSignedUrls = this.urls;
        return hashCode2 + (preSignedUrls != null ? preSignedUrls.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = android.support.v4.media.a_2.a("AdjudicationSettings(captureSideTimeout=");
        sb.append(this.captureSideTimeout);
        sb.append(", swapDocumentTimeout=");
        sb.append(this.swapDocumentTimeout);
        sb.append(", imageOptions=");
        sb.append(this.imageOptions);
        sb.append(", recordingOptions=");
        sb.append(this.recordingOptions);
        sb.append(", urls=");
        sb.append(this.urls);
        sb.append(")");
        return sb.toString();
    }
}
