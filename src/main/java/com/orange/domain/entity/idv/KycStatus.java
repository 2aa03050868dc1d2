/*
 * Lists the KYC outcome strings twice, as annotation constants and on a Companion singleton with
 * identical values, so a check against either form compares the same text.
 */
package com.orange.domain.entity.idv;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * With SOURCE retention, nothing can inspect this annotation at runtime; only its String values
 * are usable.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface KycStatus {
    final class Companion {
        public static final String KYC_OK = "KYC_OK";
        public static final String KYC_KO = "KYC_KO";
        public static final String KYC_NOT_APPLICABLE = "KYC_NOT_APPLICABLE";
        public static final String KYC_DOC_ID_INVALID = "KYC_DOC_ID_INVALID";
        public static final String KYC_DOC_ID_VERIFIED = "KYC_DOC_ID_VERIFIED";
        public static final String KYC_DOC_ID_NOT_VERIFIED = "KYC_DOC_ID_NOT_VERIFIED";
        public static final String KYC_PORTRAIT_NOT_VERIFIED = "KYC_PORTRAIT_NOT_VERIFIED";
        /**
         * The stored value is "KYC_ERR_PROOF", not the constant's name, so every comparison or
         * stored value sees that text.
         */
        public static final String KYC_ERROR = "KYC_ERR_PROOF";
        public static final Companion $$INSTANCE = new Companion();

        private Companion() {}
    }

    KycStatus.Companion Companion = KycStatus.Companion.$$INSTANCE;

    String KYC_OK = "KYC_OK";
    String KYC_KO = "KYC_KO";
    String KYC_NOT_APPLICABLE = "KYC_NOT_APPLICABLE";
    String KYC_DOC_ID_INVALID = "KYC_DOC_ID_INVALID";
    String KYC_DOC_ID_VERIFIED = "KYC_DOC_ID_VERIFIED";
    String KYC_DOC_ID_NOT_VERIFIED = "KYC_DOC_ID_NOT_VERIFIED";
    String KYC_PORTRAIT_NOT_VERIFIED = "KYC_PORTRAIT_NOT_VERIFIED";
    /**
     * Kept equal to Companion.KYC_ERROR; changing one without the other makes the two forms
     * disagree.
     */
    String KYC_ERROR = "KYC_ERR_PROOF";
}
