/*
 * Callbacks for database tasks: before running, on a typed result, or on an exception.
 */
package com.jalravik.mph_bio_sdk.android.sdk.content_provider.async;

public interface DataBaseAsyncCallbacks<ResultType> {
    void onPreExecute();

    void onSuccess(ResultType result);

    void onError(Exception e);
}
