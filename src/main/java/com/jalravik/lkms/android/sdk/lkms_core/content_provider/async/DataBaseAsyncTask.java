/*
 * Runs one abstract serviceCall off the UI thread through AsyncTask and hands its outcome to a
 * DataBaseAsyncCallbacks instance. onPreExecute relays the start hook. doInBackground wraps either
 * the returned value or the thrown Exception in an AsyncTaskResult. onPostExecute then picks
 * onError or onSuccess from that result.
 */
package com.jalravik.lkms.android.sdk.lkms_core.content_provider.async;

import android.os.AsyncTask;

public abstract class DataBaseAsyncTask<ResultType> extends AsyncTask<Void, Void, DataBaseAsyncTask.AsyncTaskResult<ResultType>> {

    /**
     * Lets a failure travel from doInBackground to onPostExecute as a return value; doInBackground
     * sets at most one of the two fields.
     */
    public static class AsyncTaskResult<T> {
        public T result;
        public Exception exception;
    }

    public final DataBaseAsyncCallbacks<ResultType> uiActions;

    public DataBaseAsyncTask(DataBaseAsyncCallbacks<ResultType> uiActions) {
        this.uiActions = uiActions;
    }

    @Override
    public void onPreExecute() {
        uiActions.onPreExecute();
    }

    @Override
    public AsyncTaskResult<ResultType> doInBackground(Void... voids) {
        AsyncTaskResult<ResultType> asyncTaskResult = new AsyncTaskResult<>();
        // Exception subclasses, checked or runtime, are caught here; Error subclasses are not
        // caught and escape the task.
        try {
            asyncTaskResult.result = serviceCall();
        } catch (Exception e) {
            asyncTaskResult.exception = e;
        }
        return asyncTaskResult;
    }

    /**
     * This no-op override means a cancelled task fires no callback after onPreExecute, because
     * AsyncTask skips onPostExecute on cancel.
     */
    @Override
    public void onCancelled() {
    }

    @Override
    public void onPostExecute(AsyncTaskResult<ResultType> asyncTaskResult) {
        if (asyncTaskResult == null) {
            throw new IllegalArgumentException("Result may not be null");
        }
        // An exception takes priority; a null result with no exception still goes to onSuccess as
        // null.
        if (asyncTaskResult.exception != null) {
            uiActions.onError(asyncTaskResult.exception);
        } else {
            uiActions.onSuccess(asyncTaskResult.result);
        }

    }

    /**
     * Runs on the background thread; its return value becomes the onSuccess argument and any
     * Exception it throws becomes the onError argument.
     */
    public abstract ResultType serviceCall();
}
