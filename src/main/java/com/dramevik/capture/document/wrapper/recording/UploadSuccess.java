/*
 * Successful outcome of a session start, holding the non-null path of the video file that was
 * written.
 */
package com.dramevik.capture.document.wrapper.recording;

import kotlin.jvm.internal.Intrinsics;

public final class UploadSuccess extends UploadResult {
    public final String getPath() {
        return this.path;
    }

    private final String path;

    public UploadSuccess(String str) {
        super(null);
        Intrinsics.checkNotNullParameter(str, "path");
        this.path = str;
    }
}
