/*
 * Rejects null values with an IllegalArgumentException whose message names the value, such as
 * "image may not be null"; requireNonNull only delegates.
 */
package com.dramevik.capturesdk;

public final class NullChecks {

    public static final void checkNotNullArgument(Object value, String dataName) {
        if (value == null) {
            throw new IllegalArgumentException(dataName + " may not be null");
        }
    }

    public static final void requireNonNull(Object value, String dataName) {
        checkNotNullArgument(value, dataName);
    }
}
