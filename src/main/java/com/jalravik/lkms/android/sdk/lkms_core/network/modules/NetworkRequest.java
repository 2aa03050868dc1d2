/*
 * Request kinds; each GenericNetworkModule is bound to one and rejects the rest.
 */
package com.jalravik.lkms.android.sdk.lkms_core.network.modules;

public enum NetworkRequest {
    INIT_LICENSE,
    ACTIVATE_LICENSE,
    ACTIVATION_DATA_WITH_APIKEY,
    CREATE_LICENSE_V3
}
