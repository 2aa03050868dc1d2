package com.dramevik.capture.document.wrapper.recording;

import zb.Intrinsics;

public final class UploadSuccess extends UploadResult {
    public final String getPath() {
        return this.path;
    }

    private final String path;

    public UploadSuccess(String str) {
        super(null);
        Intrinsics.i(str, "path");
        this.path = str;
    }
}
