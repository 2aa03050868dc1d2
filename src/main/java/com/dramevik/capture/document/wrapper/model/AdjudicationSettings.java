/*
 * Immutable value holding the settings for one adjudication run: two integer timeouts plus image,
 * recording and upload-URL option objects. The constructor rejects a null option object through
 * Intrinsics, so the three option getters return non-null values, while the timeouts are stored
 * without range checks. equals, hashCode and toString cover all five fields, so instances built
 * from equal parts compare equal and hash alike.
 */
package com.dramevik.capture.document.wrapper.model;


import kotlin.jvm.internal.Intrinsics;

public final class AdjudicationSettings {
    private final int captureSideTimeout;
    private final int swapDocumentTimeout;
    private final DocumentImageOptions imageOptions;
    private final RecordingOptions recordingOptions;
    private final PreSignedUrls urls;

    /**
     * Throws an Intrinsics null-parameter error naming the argument if any option object is null;
     * the timeouts are accepted as given, zero and negative included.
     */
    public AdjudicationSettings(int i, int i2, DocumentImageOptions documentImageOptions, RecordingOptions recordingOptions2, PreSignedUrls preSignedUrls) {
        Intrinsics.checkNotNullParameter(documentImageOptions, "imageOptions");
        Intrinsics.checkNotNullParameter(recordingOptions2, "recordingOptions");
        Intrinsics.checkNotNullParameter(preSignedUrls, "urls");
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

    /**
     * Timeouts compare by value and the option objects by their own equals through the null-safe
     * Intrinsics.areEqual; any other type, null included, gives false.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AdjudicationSettings) {
                AdjudicationSettings settings = (AdjudicationSettings) obj;
                if (!(this.captureSideTimeout == settings.captureSideTimeout && this.swapDocumentTimeout == settings.swapDocumentTimeout && Intrinsics.areEqual(this.imageOptions, settings.imageOptions) && Intrinsics.areEqual(this.recordingOptions, settings.recordingOptions) && Intrinsics.areEqual(this.urls, settings.urls))) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, giving c*31^4 + s*31^3 +
        // img*31^2 + rec*31 + urls; timeouts 1 and 2 alone contribute (1*31+2)*29791 = 983103.
        int hashCode = Integer.hashCode(this.captureSideTimeout) * 31;
        int i = (hashCode + Integer.hashCode(this.swapDocumentTimeout)) * 31;
        DocumentImageOptions documentImageOptions = this.imageOptions;
        int hashCode1 = (i + (documentImageOptions != null ? documentImageOptions.hashCode() : 0)) * 31;
        RecordingOptions recordingOptions2 = this.recordingOptions;
        int hashCode2 = (hashCode1 + (recordingOptions2 != null ? recordingOptions2.hashCode() : 0)) * 31;
        PreSignedUrls preSignedUrls = this.urls;
        return hashCode2 + (preSignedUrls != null ? preSignedUrls.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("AdjudicationSettings(captureSideTimeout=");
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
