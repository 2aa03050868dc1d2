/*
 * Immutable record of one document capture attempt: device info, timestamp, result status,
 * document mode, duration, attempt group UUID and number, the names of data files, and a map of
 * extra info. Gson serializes it under the names given by SerializedName. equals, hashCode and
 * toString all cover the same nine fields, so two notes whose fields are equal compare equal and
 * hash alike.
 */
package com.dramevik.capturesdk;

import com.dramevik.plugin.core.features.configuration.document.DocumentMode;
import com.dramevik.smartsdk.analytics.Result;

import java.util.Date;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentMakerNote extends BaseCaptureResult {
    @SerializedName("additionalInfo")
    private final Map<String, Object> additionalInfo;
    @SerializedName("attemptGroupUuid")
    private final String attemptGroupUuid;
    @SerializedName("attemptNumber")
    private final int attemptNumber;
    @SerializedName("datFiles")
    private final List<String> datFiles;
    @SerializedName("datetime")
    private final Date datetime;
    @SerializedName("deviceInfo")
    private final DeviceInfo deviceInfo;
    @SerializedName("duration")
    private final long duration;
    @SerializedName("mode")
    private final DocumentMode mode;
    @SerializedName("status")
    private final Result status;

    @SuppressWarnings("unchecked")
    public DocumentMakerNote(Map<String, ? extends Object> additionalInfo, DeviceInfo deviceInfo, Date datetime, Result status, DocumentMode mode, long duration, String attemptGroupUuid, int attemptNumber, List<String> datFiles) {
        Intrinsics.checkNotNullParameter(additionalInfo, "additionalInfo");
        Intrinsics.checkNotNullParameter(deviceInfo, "deviceInfo");
        Intrinsics.checkNotNullParameter(datetime, "datetime");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(attemptGroupUuid, "attemptGroupUuid");
        Intrinsics.checkNotNullParameter(datFiles, "datFiles");
        // The unchecked cast only changes the static type. The same map object is kept, so later
        // changes made through the caller's reference show up in this note.
        this.additionalInfo = (Map<String, Object>) additionalInfo;
        this.deviceInfo = deviceInfo;
        this.datetime = datetime;
        this.status = status;
        this.mode = mode;
        this.duration = duration;
        this.attemptGroupUuid = attemptGroupUuid;
        this.attemptNumber = attemptNumber;
        this.datFiles = datFiles;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DocumentMakerNote) {
                DocumentMakerNote documentMakerNote = (DocumentMakerNote) other;
                if (Intrinsics.areEqual(this.additionalInfo, documentMakerNote.additionalInfo) && Intrinsics.areEqual(this.deviceInfo, documentMakerNote.deviceInfo) && Intrinsics.areEqual(this.datetime, documentMakerNote.datetime) && Intrinsics.areEqual(this.status, documentMakerNote.status) && Intrinsics.areEqual(this.mode, documentMakerNote.mode) && this.duration == documentMakerNote.duration && Intrinsics.areEqual(this.attemptGroupUuid, documentMakerNote.attemptGroupUuid) && this.attemptNumber == documentMakerNote.attemptNumber && Intrinsics.areEqual(this.datFiles, documentMakerNote.datFiles)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Map<String, Object> map = this.additionalInfo;
        // Starts at 0 so that a null datFiles adds nothing to the final sum.
        int i = 0;
        int hashCode = (map != null ? map.hashCode() : 0) * 31;
        DeviceInfo info = this.deviceInfo;
        int hashCode2 = (hashCode + (info != null ? info.hashCode() : 0)) * 31;
        Date date = this.datetime;
        int hashCode3 = (hashCode2 + (date != null ? date.hashCode() : 0)) * 31;
        Result result = this.status;
        int hashCode4 = (hashCode3 + (result != null ? result.hashCode() : 0)) * 31;
        DocumentMode documentMode = this.mode;
        int hashCode5 = (((hashCode4 + (documentMode != null ? documentMode.hashCode() : 0)) * 31) + Long.hashCode(this.duration)) * 31;
        String groupUuid = this.attemptGroupUuid;
        int hashCode6 = (((hashCode5 + (groupUuid != null ? groupUuid.hashCode() : 0)) * 31) + Integer.hashCode(this.attemptNumber)) * 31;
        List<String> list = this.datFiles;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode6 + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("DocumentMakerNote(additionalInfo=");
        builder.append(this.additionalInfo);
        builder.append(", deviceInfo=");
        builder.append(this.deviceInfo);
        builder.append(", datetime=");
        builder.append(this.datetime);
        builder.append(", status=");
        builder.append(this.status);
        builder.append(", mode=");
        builder.append(this.mode);
        builder.append(", duration=");
        builder.append(this.duration);
        builder.append(", attemptGroupUuid=");
        builder.append(this.attemptGroupUuid);
        builder.append(", attemptNumber=");
        builder.append(this.attemptNumber);
        builder.append(", datFiles=");
        builder.append(this.datFiles);
        builder.append(")");
        return builder.toString();
    }
}
