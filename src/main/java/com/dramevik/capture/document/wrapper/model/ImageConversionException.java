/*
 * Processing failure whose code the caller chooses; the message must be non-null.
 */
package com.dramevik.capture.document.wrapper.model;

import kotlin.jvm.internal.Intrinsics;

public final class ImageConversionException extends ProcessingException {
    public ImageConversionException(String str, int i) {
        super(str, i, null);
        Intrinsics.checkNotNullParameter(str, "message");
    }
}
