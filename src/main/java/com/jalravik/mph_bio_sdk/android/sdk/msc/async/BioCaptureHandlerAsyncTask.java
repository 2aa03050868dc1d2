/*
 * Runs a blocking serviceCall on an AsyncTask worker thread and reports its outcome to
 * MscAsyncCallbacks on the UI thread. onPreExecute notifies the listener first, doInBackground
 * wraps the value or an MSCException in an AsyncTaskResult, and onPostExecute sends that result to
 * onError or onSuccess.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.async;

import android.os.AsyncTask;

import com.dramevik.capturesdk.CaptureSdkHelpersKt;
import com.jalravik.mph_bio_sdk.android.sdk.msc.error.exceptions.MSCException;

public abstract class BioCaptureHandlerAsyncTask<ResultType> extends
    AsyncTask<Void, Void, BioCaptureHandlerAsyncTask.AsyncTaskResult<ResultType>> {

  private final MscAsyncCallbacks<ResultType> uiActions;

  public BioCaptureHandlerAsyncTask(final MscAsyncCallbacks<ResultType> uiActions) {
    this.uiActions = uiActions;
  }

  public static class AsyncTaskResult<T> {

    public T result;
    public MSCException exception;
  }

  @Override
  public AsyncTaskResult<ResultType> doInBackground(Void... params) {
    final AsyncTaskResult<ResultType> result = new AsyncTaskResult<>();
    // Only MSCException is caught; other exceptions never reach the callbacks.
    try {
      result.result = this.serviceCall();
    } catch (final MSCException e) {
      result.exception = e;
    }
    return result;
  }

  public abstract ResultType serviceCall() throws MSCException;

  /**
   * Empty, so after cancellation the listener gets neither onSuccess nor onError.
   */
  @Override
  public void onCancelled() {
  }

  @Override
  public void onPostExecute(AsyncTaskResult<ResultType> result) {
    if (result == null) {
      throw new IllegalArgumentException("Result may not be null");
    }
    final MSCException compressionException = result.exception;
    // An exception takes precedence; a null result.result still goes to onSuccess.
    if (compressionException != null) {
      this.uiActions.onError(CaptureSdkHelpersKt.toCaptureError(compressionException));
    } else {
      this.uiActions.onSuccess(result.result);
    }
  }

  @Override
  public void onPreExecute() {
    this.uiActions.onPreExecute();
  }
}
