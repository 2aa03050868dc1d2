/*
 * Processing failure reported for the server, with a caller-chosen code and non-null message.
 */
package com.dramevik.capture.document.wrapper.model;

import kotlin.jvm.internal.Intrinsics;

public final class ServerException extends ProcessingException {
    public ServerException(String str, int i) {
        super(str, i, null);
        Intrinsics.checkNotNullParameter(str, "message");
    }
}
