package com.jalravik.mph_bio_sdk.android.sdk.morpholite.async;

/**
 * Callbacks for handling async actions inside the BioMatcher module
 */

public interface BioMatcherAsyncCallbacks<ResultType> {

    void onSuccess(ResultType response);

    void onError(Exception ex);

    /**
     * BioMatcherAsyncTask calls this on the UI thread before onSuccess or onError.
     */
    void onPreExecute();

}
