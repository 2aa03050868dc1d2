/*
 * Recording failure that carries a required message and wraps codec, encoding and other errors.
 */
package com.dramevik.capture.document.wrapper.recording;

import kotlin.jvm.internal.Intrinsics;

public final class RecordingException extends RecordingFailure {
    public RecordingException(String str) {
        super(str, null);
        Intrinsics.checkNotNullParameter(str, "message");
    }
}
