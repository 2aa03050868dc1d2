/*
 * Processing failure with the fixed code 2000; the message must be non-null.
 */
package com.dramevik.capture.document.wrapper.model;

import kotlin.jvm.internal.Intrinsics;

public final class UnsupportedDocumentException extends ProcessingException {
    public UnsupportedDocumentException(String str) {
        super(str, 2000, null);
        Intrinsics.checkNotNullParameter(str, "message");
    }
}
