/*
 * Callback contract for one background database call: a start hook, then either an error or a
 * success result.
 */
package com.jalravik.lkms.android.sdk.lkms_core.content_provider.async;

public interface DataBaseAsyncCallbacks<ResultType> {

    void onPreExecute();

    void onError(Exception e);

    void onSuccess(ResultType result);

}
