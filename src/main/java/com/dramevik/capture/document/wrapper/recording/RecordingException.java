package com.dramevik.capture.document.wrapper.recording;

import zb.Intrinsics;

public final class RecordingException extends RecordingFailure {
    public RecordingException(String str) {
        super(str, null);
        Intrinsics.i(str, "message");
    }
}
