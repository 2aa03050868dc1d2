package com.dramevik.capturesdk;

import collections.EmptyLists;
import com.dramevik.plugin.core.features.configuration.document.DocumentMode;

import java.util.List;

public final class DocumentCaptureDataBuilder {
    public DocumentMode captureMode = DocumentMode.READ_MRZ;
    public String attemptGroupUuid = "";

    public List<String> datFiles = EmptyLists.instance;

    public long captureDuration;

    public int attemptNumber;

    public final DocumentCaptureData build() {
        return new DocumentCaptureData(this.captureDuration, this.captureMode, this.attemptGroupUuid, this.attemptNumber, this.datFiles);
    }
}
