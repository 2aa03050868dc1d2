/*
 * Runs a subclass-supplied serviceCall on AsyncTask's background thread and reports the outcome
 * through an ImageUtilsAsyncCallbacks object. onPreExecute is forwarded first. doInBackground then
 * packs either the return value or the thrown exception into an AsyncTaskResult. onPostExecute
 * calls exactly one of onError or onSuccess. onCancelled is empty, so a cancelled task gives its
 * callbacks no notice.
 */
package com.jalravik.mph_bio_sdk.android.sdk.utils.image.async;

import android.os.AsyncTask;

import com.jalravik.mph_bio_sdk.android.sdk.msc.error.exceptions.MSCException;

public abstract class ImageUtilsAsyncTask<ResultType> extends
        AsyncTask<Void, Void, ImageUtilsAsyncTask.AsyncTaskResult<ResultType>> {

    private final ImageUtilsAsyncCallbacks<ResultType> uiActions;

    /**
     * uiActions must be non-null, because every lifecycle method dereferences it without checking.
     */
    public ImageUtilsAsyncTask(final ImageUtilsAsyncCallbacks<ResultType> uiActions) {
        this.uiActions = uiActions;
    }

    @Override
    public AsyncTaskResult<ResultType> doInBackground(final Void... params) {
        AsyncTaskResult<ResultType> result = new AsyncTaskResult<>();
        try {
            result.result = serviceCall();
        } catch (Exception error) {
            result.exception = error;
        }
        return result;
    }

    @Override
    public void onCancelled() {    }

    @Override
    public void onPostExecute(final AsyncTaskResult<ResultType> result) {
        // doInBackground never returns null, so this check only fires when onPostExecute is called
        // directly.
        if (result == null) {
            throw new IllegalArgumentException("Result may not be null");
        }
        // An exception takes precedence: onSuccess runs only when nothing was caught, so a null
        // result from serviceCall still reaches onSuccess as null.
        if (result.exception != null) {
            uiActions.onError(result.exception);
        } else {
            uiActions.onSuccess(result.result);
        }
    }

    @Override
    public void onPreExecute() {
        uiActions.onPreExecute();
    }

    /**
     * Runs on the background thread; its return value goes to onSuccess and anything it throws
     * goes to onError.
     */
    public abstract ResultType serviceCall() throws MSCException;

    /**
     * Carries either a result or an exception from the worker to onPostExecute; both fields are
     * public and mutable.
     */
    public static class AsyncTaskResult<T> {

        public T result;
        public Exception exception;
    }
}
