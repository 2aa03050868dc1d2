/*
 * Processing failure for network problems, with a caller-chosen code and non-null message.
 */
package com.dramevik.capture.document.wrapper.model;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkException2 extends ProcessingException {
    public NetworkException2(String str, int i) {
        super(str, i, null);
        Intrinsics.checkNotNullParameter(str, "message");
    }
}
