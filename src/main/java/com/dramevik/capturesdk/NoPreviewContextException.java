/*
 * Error for preview texture mode used without a context, with code -1002.
 */
package com.dramevik.capturesdk;

import com.jalravik.mph_bio_sdk.android.sdk.msc.error.exceptions.MSCException;

public class NoPreviewContextException extends MSCException {
    public NoPreviewContextException() {
        super(-1002, "No context set for preview texture mode");
    }
}
