package com.dramevik.capture.document.wrapper.recording;

import zb.Intrinsics;

public final class UploadFailure extends UploadResult {
    public UploadFailure(RecordingFailure recordingFailure) {
        super(null);
        Intrinsics.i(recordingFailure, "error");
    }
}
