/*
 * Processing failure with the fixed code 2001; the message must be non-null.
 */
package com.dramevik.capture.document.wrapper.model;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentProcessingException extends ProcessingException {
    public DocumentProcessingException(String str) {
        super(str, 2001, null);
        Intrinsics.checkNotNullParameter(str, "message");
    }
}
