/*
 * Declares the three hooks an ImageUtilsAsyncTask calls: before the work, with its result, or with
 * its exception.
 */
package com.jalravik.mph_bio_sdk.android.sdk.utils.image.async;

public interface ImageUtilsAsyncCallbacks<ResultType> {
    void onPreExecute();
    void onSuccess(ResultType response);
    void onError(Exception e);
}
