/*
 * Identifies which license operation a request object performs.
 */
package com.jalravik.lkms.android.sdk.lkms_core.network.logic_operations;

public enum LogicRequest {

    CREATE_LICENSE,
    CREATE_LICENSE_WITH_APIKEY,

    CREATE_LICENSE_V3;

}
