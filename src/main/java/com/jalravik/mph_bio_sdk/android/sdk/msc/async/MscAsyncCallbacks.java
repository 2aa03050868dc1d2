/*
 * Listener that BioCaptureHandlerAsyncTask calls on the UI thread: onPreExecute before the work,
 * then onError or onSuccess when it completes.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.async;

import com.jalravik.mph_bio_sdk.android.sdk.msc.error.BioCaptureHandlerError;

public interface MscAsyncCallbacks<ResultType> {
    void onError(final BioCaptureHandlerError bioCaptureHandlerError);

    void onSuccess(final ResultType result);

    void onPreExecute();
}
