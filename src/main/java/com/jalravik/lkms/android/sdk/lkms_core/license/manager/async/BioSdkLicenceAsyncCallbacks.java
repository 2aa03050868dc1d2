/*
 * The UI side of an asynchronous license call: onPreExecute comes first, then either onSuccess or
 * onError.
 */
package com.jalravik.lkms.android.sdk.lkms_core.license.manager.async;

import com.jalravik.lkms.android.sdk.lkms_core.exceptions.LkmsException;

public interface BioSdkLicenceAsyncCallbacks<ResultType> {

    void onSuccess(ResultType result);

    void onError(LkmsException e);

    /** Must be called on UI thread */
    void onPreExecute();

}
