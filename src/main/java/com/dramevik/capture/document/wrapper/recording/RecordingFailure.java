/*
 * Abstract checked-exception base for recording errors; it can only be built through the
 * constructor whose second argument is ignored and may be null.
 */
package com.dramevik.capture.document.wrapper.recording;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class RecordingFailure extends Exception {
    private RecordingFailure(String str) {
        super(str);
    }

    public /* synthetic */ RecordingFailure(String str, DefaultConstructorMarker defaultConstructorMarker) {
        this(str);
    }
}
