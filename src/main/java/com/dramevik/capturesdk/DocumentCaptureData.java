/*
 * Immutable record of one document capture attempt: how long it took, which document mode was
 * used, the attempt group identifier and number, and the datFiles list. The constructor rejects a
 * null mode, group identifier or list. equals, hashCode and toString all cover the same five
 * fields, so two records are interchangeable when every field matches.
 */
package com.dramevik.capturesdk;

import com.dramevik.plugin.core.features.configuration.document.DocumentMode;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DocumentCaptureData {
    public final long captureDuration;
    public final DocumentMode captureMode;
    public final String attemptGroupUuid;
    public final int attemptNumber;
    public final List<String> datFiles;

    public DocumentCaptureData(long captureDuration, DocumentMode captureMode, String attemptGroupUuid, int attemptNumber, List<String> datFiles) {
        Intrinsics.checkNotNullParameter(captureMode, "captureMode");
        Intrinsics.checkNotNullParameter(attemptGroupUuid, "attemptGroupUuid");
        Intrinsics.checkNotNullParameter(datFiles, "datFiles");
        this.captureDuration = captureDuration;
        this.captureMode = captureMode;
        this.attemptGroupUuid = attemptGroupUuid;
        this.attemptNumber = attemptNumber;
        this.datFiles = datFiles;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof DocumentCaptureData) {
                DocumentCaptureData other = (DocumentCaptureData) o;
                // Equality is checked field by field, and the list is compared through its own
                // equals, so two records whose lists hold the same strings in the same order are
                // equal.
                if (this.captureDuration == other.captureDuration && Intrinsics.areEqual(this.captureMode, other.captureMode) && Intrinsics.areEqual(this.attemptGroupUuid, other.attemptGroupUuid) && this.attemptNumber == other.attemptNumber && Intrinsics.areEqual(this.datFiles, other.datFiles)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in declaration order with the factor 31, matching the fields that equals
     * compares. For example, a duration of 5 starts the result at 5, which becomes 155 before the
     * mode's hash is added.
     */
    public int hashCode() {
        long duration = this.captureDuration;
        int result = Long.hashCode(duration);
        result *= 31;
        DocumentMode documentMode = this.captureMode;
        int i = documentMode != null ? documentMode.hashCode() : 0;
        result = (result + i) * 31;
        String string = this.attemptGroupUuid;
        result = (result + (string != null ? string.hashCode() : 0)) * 31;
        result = (result + Integer.hashCode(this.attemptNumber)) * 31;
        List<String> list = this.datFiles;
        result += list != null ? list.hashCode() : 0;
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DocumentCaptureData(captureDuration=");
        sb.append(this.captureDuration);
        sb.append(", captureMode=");
        sb.append(this.captureMode);
        sb.append(", attemptGroupUuid=");
        sb.append(this.attemptGroupUuid);
        sb.append(", attemptNumber=");
        sb.append(this.attemptNumber);
        sb.append(", datFiles=");
        sb.append(this.datFiles);
        sb.append(")");
        return sb.toString();
    }
}
