/*
 * Processing failure for bad input, with a caller-chosen code and non-null message.
 */
package com.dramevik.capture.document.wrapper.model;

import kotlin.jvm.internal.Intrinsics;

public final class InvalidInputException2 extends ProcessingException {
    public InvalidInputException2(String str, int i) {
        super(str, i, null);
        Intrinsics.checkNotNullParameter(str, "message");
    }
}
