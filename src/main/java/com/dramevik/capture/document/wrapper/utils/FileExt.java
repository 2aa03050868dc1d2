/*
 * Exposes only an empty companion object through the static Companion field, with no state or
 * behaviour of its own.
 */
package com.dramevik.capture.document.wrapper.utils;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FileExt {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
