/*
 * Failed outcome of a session start; the constructor requires the RecordingFailure that caused it.
 */
package com.dramevik.capture.document.wrapper.recording;

import kotlin.jvm.internal.Intrinsics;

public final class UploadFailure extends UploadResult {
    public UploadFailure(RecordingFailure recordingFailure) {
        super(null);
        Intrinsics.checkNotNullParameter(recordingFailure, "error");
    }
}
