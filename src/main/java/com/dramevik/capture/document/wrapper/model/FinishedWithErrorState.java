/*
 * Finished state for a capture that ended in error; construction requires a non-null
 * ProcessingException.
 */
package com.dramevik.capture.document.wrapper.model;

import kotlin.jvm.internal.Intrinsics;

public final class FinishedWithErrorState extends FinishedState {
    public FinishedWithErrorState(ProcessingException processingException) {
        super(null);
        Intrinsics.checkNotNullParameter(processingException, "error");
    }
}
