/*
 * Names the string values an identity-verification evidence status can take. They are offered both
 * as annotation constants and through a Companion singleton that holds the same five strings, so
 * callers can use either form.
 */
package com.orange.domain.entity.idv;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention drops the annotation at compile time, so only the String constants reach the
 * running app.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface EvidenceStatus {
    final class Companion {
        public static final String VERIFIED = "VERIFIED";
        public static final String ADJUDICATION = "ADJUDICATION";
        public static final String NOT_VERIFIED = "NOT_VERIFIED";
        public static final String PROCESSING = "PROCESSING";
        public static final String INVALID = "INVALID";
        public static final Companion $$INSTANCE = new Companion();

        private Companion() {}
    }

    EvidenceStatus.Companion Companion = EvidenceStatus.Companion.$$INSTANCE;

    String VERIFIED = "VERIFIED";

    String ADJUDICATION = "ADJUDICATION";

    String NOT_VERIFIED = "NOT_VERIFIED";

    String PROCESSING = "PROCESSING";

    String INVALID = "INVALID";
}
