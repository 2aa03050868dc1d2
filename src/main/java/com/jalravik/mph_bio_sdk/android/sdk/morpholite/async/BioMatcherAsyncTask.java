package com.jalravik.mph_bio_sdk.android.sdk.morpholite.async;

import android.os.AsyncTask;

/** <pre>
 * Runs {@link #serviceCall()} on a background thread and reports the outcome
 * to the given {@link BioMatcherAsyncCallbacks} on the UI thread.
 * </pre>
 */
public abstract class BioMatcherAsyncTask<ResultType> extends AsyncTask<Void, Void, BioMatcherAsyncTask.AsyncTaskResult<ResultType>> {

    private final BioMatcherAsyncCallbacks<ResultType> uiActions;

    public BioMatcherAsyncTask(BioMatcherAsyncCallbacks<ResultType> uiActions) {
        this.uiActions = uiActions;
    }

    /**
     * This method is run **asynchronously** from the UI thread on a background thread.
     */
    @Override
    public BioMatcherAsyncTask.AsyncTaskResult<ResultType> doInBackground(Void ... params) {
        // Every exception from serviceCall is caught and carried in the wrapper, so the background
        // step never fails and errors reach onError instead.
        final BioMatcherAsyncTask.AsyncTaskResult<ResultType> asyncTaskResult = new BioMatcherAsyncTask.AsyncTaskResult<>();
        try {
            asyncTaskResult.result = serviceCall();
        } catch (Exception e) {
            asyncTaskResult.exception = e;
        }

        return asyncTaskResult;
    }

    /**
     * Override this method and insert your service call here.
     * This code is asynchronously executed and will never run on UI thread
     */
    public abstract ResultType serviceCall();

    /**
     * Nothing to do when the task is cancelled.
     */
    @Override
    public void onCancelled() {
    }

    /**
     * This method runs **synchronously** on the UI thread, immediately after the background
     * processing completes and just prior to your callback being called.
     */

    @Override
    public void onPostExecute(AsyncTaskResult<ResultType> asyncTaskResult) {
        // doInBackground always returns a wrapper, so this only fires if onPostExecute is called
        // with null directly.
        if (asyncTaskResult == null) {
            throw new IllegalArgumentException("Result may not be null");
        }

        // The exception is checked first. When serviceCall threw, result was never assigned and
        // stays null.
        if (asyncTaskResult.exception != null) {
            // An exception occurred during the background operation
            uiActions.onError(asyncTaskResult.exception);
        } else {
            // The background operation completed successfully
            uiActions.onSuccess(asyncTaskResult.result);
        }
    }

    /**
     * This method runs **synchronously** on the UI thread before the task has actually started.
     * Use it to show an animation.
     */
    @Override
    public void onPreExecute() {
        uiActions.onPreExecute();
    }

    /** <pre>
     * Wrapper object for the result of our background operation.
     *
     * It stores both the result and an exception, so that the calling code can know if the operation completed normally.
     * If an exception is set, the calling code will treat the result as invalid. In practice only one them will ever be non-null.
     * </pre>
     */

    public static class AsyncTaskResult<T> {
        /**
         * Also null when serviceCall itself returned null; onSuccess then receives null.
         */
        public T result;

        public Exception exception;
    }
}
