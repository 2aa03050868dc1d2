package com.dramevik.capture.document.wrapper.recording;

import ob.DefaultConstructorMarker;

public abstract class UploadResult {
    public /* synthetic */ UploadResult(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    private UploadResult() {
    }
}
