/*
 * Holds the message string read from an error response. ErrorBodyParser uses it as the Gson target
 * type and as its fallback value, which carries an empty message.
 */
package com.dramevik.capture.document.wrapper.adjudication.remote;



import kotlin.jvm.internal.Intrinsics;

public final class ErrorBody {

    private final String message;

    /**
     * Passes mask 1, so the message defaults to the empty string.
     */
    public ErrorBody() {
        this(null, 1);
    }

    public ErrorBody(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        this.message = str;
    }

    // Bit 0 of the mask selects the default empty message.
    public ErrorBody(String str, int i) {
        this((i & 1) != 0 ? "" : null);
    }

    public final String getMessage() {
        return this.message;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ErrorBody) && Intrinsics.areEqual(this.message, ((ErrorBody) obj).message);
        }
        return true;
    }

    /**
     * Uses 0 as the hash of a null message, and otherwise the string's own hash.
     */
    public int hashCode() {
        String str = this.message;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    public String toString() {
        return new StringBuilder("ErrorBody(message=").append(this.message).append(")").toString();
    }
}
