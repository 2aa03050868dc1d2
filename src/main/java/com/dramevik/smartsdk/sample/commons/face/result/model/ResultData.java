/*
 * Models a serializable outcome: Success carries a success type, user name, score and list of
 * IMorphoTemplate objects, and Failure carries a FailureType and a CaptureError. Each subclass has
 * a main constructor that rejects null arguments, plus a constructor taking a bitmask and a
 * DefaultConstructorMarker in the Kotlin default-argument style. The mask picks which arguments
 * fall back to defaults before the main constructor runs, so defaults are also null-checked. All
 * fields are final and set once.
 */
package com.dramevik.smartsdk.sample.commons.face.result.model;

import kotlin.collections.EmptyList;

import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.IMorphoTemplate;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureError;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public abstract class ResultData implements Serializable {

    /**
     * The nested subclasses call this implicitly; code outside ResultData can reach only the
     * marker constructor below.
     */
    private ResultData() {
    }

    public ResultData(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Success extends ResultData {

        // Arguments whose bit is set in defaultsMask take their default values
        public Success(SuccessType type, String userName, int score, List templates, int defaultsMask, DefaultConstructorMarker marker) {
            // Example: defaultsMask 6 (bits 2 and 4) gives an empty user name and a score of 0,
            // while type and templates are used as passed. Bit 1 is never tested, so type always
            // comes from the argument and must not be null.
            this(type,
                    (defaultsMask & 2) != 0 ? "" : userName,
                    (defaultsMask & 4) != 0 ? 0 : score,
                    (defaultsMask & 8) != 0 ? EmptyList.INSTANCE : templates);
        }

        /**
         * The null checks run before any field is assigned, so a Success never holds a null type,
         * user name or template list.
         */
        public Success(SuccessType type, String userName, int score, List<? extends IMorphoTemplate> templates) {
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(userName, "userName");
            Intrinsics.checkNotNullParameter(templates, "templates");
            this.type = type;
            this.userName = userName;
            this.score = score;
            // The unchecked cast turns the wildcard list into List<IMorphoTemplate>. The reference
            // is stored without a copy, so later changes to the caller's list show through
            // getTemplates.
            this.templates = (List<IMorphoTemplate>) templates;
        }

        private final SuccessType type;
        private final String userName;
        private final int score;
        private final List<IMorphoTemplate> templates;

        public final SuccessType getType() {
            return type;
        }

        public final String getUserName() {
            return userName;
        }

        public final int getScore() {
            return score;
        }

        public final List<IMorphoTemplate> getTemplates() {
            return templates;
        }
    }

    public static final class Failure extends ResultData {

        // The error takes its default value when bit 2 of defaultsMask is set
        public Failure(FailureType failureType, CaptureError error, int defaultsMask, DefaultConstructorMarker marker) {
            // Example: defaultsMask 2 replaces error with CaptureError.UNKNOWN; a mask without bit
            // 2, such as 0 or 1, keeps the passed error. failureType always comes from the
            // argument.
            this(failureType, (defaultsMask & 2) != 0 ? CaptureError.UNKNOWN : error);
        }

        /**
         * Rejects a null failure type or error before assigning either field.
         */
        public Failure(FailureType failureType, CaptureError error) {
            Intrinsics.checkNotNullParameter(failureType, "failureType");
            Intrinsics.checkNotNullParameter(error, "error");
            this.failureType = failureType;
            this.error = error;
        }

        private final FailureType failureType;
        private final CaptureError error;

        public final FailureType getFailureType() {
            return failureType;
        }

        public final CaptureError getError() {
            return error;
        }
    }
}
