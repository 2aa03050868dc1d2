/*
 * A Result variant carrying a failure category, an integer code with no range check, and a message
 * that must not be null.
 */
package com.dramevik.capture.document.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class Failure extends Result {
    private final FailureType type;
    private final int code;
    private final String message;

    public final int getCode() {
        return this.code;
    }

    public final String getMessage() {
        return this.message;
    }

    public Failure(FailureType type, int code, String message) {
        // Passes a null marker to reach Result's public constructor.
        super(null);
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(message, "message");
        this.type = type;
        this.code = code;
        this.message = message;
    }

    public final FailureType getType() {
        return this.type;
    }
}
