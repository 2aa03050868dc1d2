/*
 * Holds one constant, FEEDBACK, and getCode returns its fixed integer 213018.
 */
package com.dramevik.capture.document.wrapper.msc;

public enum FeedbackParameter {
        FEEDBACK(213018);

        private final int code;

        FeedbackParameter(int code) {
                this.code = code;
        }

        public final int getCode() {
                return this.code;
        }
}
