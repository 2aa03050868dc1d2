/*
 * Runs a subclass's serviceCall on the background thread of AsyncTask and hands the outcome to a
 * callbacks object on the UI thread. doInBackground wraps either the result or the LkmsException
 * in an AsyncTaskResult, so a failure crosses threads as data. onPostExecute then calls only one
 * of onError or onSuccess.
 */
package com.jalravik.lkms.android.sdk.lkms_core.license.manager.async;

import android.os.AsyncTask;

import com.jalravik.lkms.android.sdk.lkms_core.exceptions.LkmsException;

public abstract class BioSdkLicenceAsyncTask<ResultType> extends AsyncTask<Void, Void, BioSdkLicenceAsyncTask.AsyncTaskResult<ResultType>> {

    /**
     * A non-null exception means failure and is checked first, so result is ignored whenever
     * exception is set.
     */
    public static class AsyncTaskResult<T> {

        public T result;

        public LkmsException exception;

    }

    private final BioSdkLicenceAsyncCallbacks<ResultType> uiActions;

    public BioSdkLicenceAsyncTask(final BioSdkLicenceAsyncCallbacks<ResultType> theUiActions) {
        uiActions = theUiActions;
    }

    @Override
    public BioSdkLicenceAsyncTask.AsyncTaskResult<ResultType> doInBackground(final Void... params) {
        final AsyncTaskResult<ResultType> results = new AsyncTaskResult<>();
        try {
            results.result = serviceCall();
        } catch (final LkmsException e) {
            results.exception = e;
        }
        return results;
    }

    @Override
    public void onCancelled() {

    }

    /**
     * Runs on the background thread; throw LkmsException to report a failure through onError.
     */
    public abstract ResultType serviceCall() throws LkmsException;

    @Override
    public void onPostExecute(final BioSdkLicenceAsyncTask.AsyncTaskResult<ResultType> result) {
        if (result == null) {
            throw new IllegalArgumentException("Result may not be null");
        }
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

}
