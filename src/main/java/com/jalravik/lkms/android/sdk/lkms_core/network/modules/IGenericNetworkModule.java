/*
 * Contract for a module bound to one NetworkRequest: callers can check a request with
 * canExecuteNetworkRequest, set network settings, then call execute to turn an input Bundle into
 * an output Bundle or throw LkmsNetworkException.
 */
package com.jalravik.lkms.android.sdk.lkms_core.network.modules;

import android.content.Context;
import android.os.Bundle;

import com.jalravik.lkms.android.sdk.lkms_core.exceptions.LkmsNetworkException;
import com.jalravik.lkms.android.sdk.lkms_core.network.INetworkSettings;

public interface IGenericNetworkModule {
    Bundle execute(Context context, Bundle input) throws LkmsNetworkException;

    void canExecuteNetworkRequest(NetworkRequest networkRequest);

    NetworkRequest getNetworkRequest();

    void setNetworkSettings(INetworkSettings networkSettings);
}
