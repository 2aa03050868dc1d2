/*
 * Mutable holder for a single response payload of any type; it is null until set.
 */
package com.jalravik.lkms.android.sdk.lkms_core.network.modules;

public class NetworkResponse<T> {
    private T networkReponse = null;

    public T getNetworkResponse() {
        return networkReponse;
    }

    public void setNetworkResponse(T networkReponse) {
        this.networkReponse = networkReponse;
    }
}
