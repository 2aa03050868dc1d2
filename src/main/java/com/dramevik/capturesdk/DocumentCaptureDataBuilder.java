/*
 * Collects the fields of a DocumentCaptureData through chained setters and creates it in build().
 * Unset fields keep their defaults: mode READ_MRZ, an empty group identifier, an empty file list,
 * and zero for both duration and attempt number.
 */
package com.dramevik.capturesdk;

import kotlin.collections.CollectionsKt;

import com.dramevik.plugin.core.features.configuration.document.DocumentMode;

import java.util.List;

public final class DocumentCaptureDataBuilder {
    /**
     * No setter exists for the mode, so it changes only through this public field.
     */
    public DocumentMode captureMode = DocumentMode.READ_MRZ;
    public String attemptGroupUuid = "";

    public List<String> datFiles = CollectionsKt.emptyList();

    public long captureDuration;

    public int attemptNumber;

    public final DocumentCaptureData build() {
        return new DocumentCaptureData(this.captureDuration, this.captureMode, this.attemptGroupUuid, this.attemptNumber, this.datFiles);
    }

    /**
     * The setters do not check for null, so a null list or identifier is rejected only when
     * build() passes it to the DocumentCaptureData constructor.
     */
    public final DocumentCaptureDataBuilder setDatFiles(List<String> datFiles) {
        this.datFiles = datFiles;
        return this;
    }

    public final DocumentCaptureDataBuilder setCaptureDuration(long captureDuration) {
        this.captureDuration = captureDuration;
        return this;
    }

    public final DocumentCaptureDataBuilder setAttemptGroupUuid(String attemptGroupUuid) {
        this.attemptGroupUuid = attemptGroupUuid;
        return this;
    }

    public final DocumentCaptureDataBuilder setAttemptNumber(int attemptNumber) {
        this.attemptNumber = attemptNumber;
        return this;
    }
}
