/*
 * Processing failure tied to storage, with a caller-chosen code and non-null message.
 */
package com.dramevik.capture.document.wrapper.model;

import kotlin.jvm.internal.Intrinsics;

public final class StorageException extends ProcessingException {
    public StorageException(String str, int i) {
        super(str, i, null);
        Intrinsics.checkNotNullParameter(str, "message");
    }
}
