/*
 * Maps the callback kinds (coded results, MRZ lines, tracking, feedback, capture finished,
 * barcode, preview, timeout) to integer codes and exposes them as CallbackType values.
 */
package com.dramevik.capture.document.wrapper.engine.codes;

import com.dramevik.capture.document.wrapper.callback.model.CallbackType;

public enum MscCodes implements CallbackType {

    DOC_CODED(278530),

    STRING_CODED(278531),

    IMAGE_CODED(278532),

    BUFFER_CODED(278533),

    MRZ_LINE(286721),

    MRZ_END(286722),

    TRACKING_ENTRY(278535),

    TRACKING_SEQUENCE_FINISHED(278536),

    FEEDBACK(278529),

    CAPTURE_FINISHED(278534),

    BARCODE(299009),

    PREVIEW(262401),

    TIMEOUT(262145);

    private final int code;

    MscCodes(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
