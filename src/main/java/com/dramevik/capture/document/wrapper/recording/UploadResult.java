/*
 * Base type for session start outcomes such as UploadSuccess and UploadFailure; its private
 * constructor is reached only through the marker constructor.
 */
package com.dramevik.capture.document.wrapper.recording;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class UploadResult {
    public /* synthetic */ UploadResult(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    private UploadResult() {
    }
}
