package com.jalravik.lkms.android.sdk.lkms_core.service.async;

import com.jalravik.lkms.android.sdk.lkms_core.exceptions.LkmsException;

/**
 * An object implementing {@link LkmsCallbacks} receives the outcome of
 * asynchronous LKMS SDK library calls, see {@link LkmsServiceAsyncTask}.
 * It provides callback methods to be implemented when the LKMS Service call was a success, an error, or it was
 * cancelled.
 *
 * @param <ResultType> Type of the result object returned in case the call is successful
 */
public interface LkmsCallbacks<ResultType> {
	/**
	 * Receives the result when the call completes successfully.
	 */
	void onSuccess(ResultType result);

	void onPreExecute();

	void onCancelled();

	/**
	 * Receives the failure as an LkmsException instead of a result.
	 */
	void onError(LkmsException error);
}
