/*
 * Each key's value is its own constant name written as a string, so keys differ as long as names
 * differ. The INIT and ACTIVATION keys name license data, requests and responses; the rest name
 * the profile id, API key, license id, endpoint version and URL.
 */
package com.jalravik.lkms.android.sdk.lkms_core.network;

/**
 * Parameter keys for the lkms contract
 */
public class Parameters {

    public final static String PARAM_INIT_LICENSE_DATA = "PARAM_INIT_LICENSE_DATA";
    public final static String PARAM_ACTIVATION_LICENSE_REQUEST = "PARAM_ACTIVATION_LICENSE_REQUEST";
    public final static String PARAM_ACTIVATION_LICENSE_RESPONSE = "PARAM_ACTIVATION_LICENSE_RESPONSE";
    public final static String PARAM_INIT_LICENSE_RESPONSE = "PARAM_INIT_LICENSE_RESPONSE";
    public final static String PARAM_INIT_LICENSE_REQUEST = "PARAM_INIT_LICENSE_REQUEST";
    public final static String PARAM_PROFILE_ID = "PARAM_PROFILE_ID";
    public final static String PARAM_ACTIVATION_DATA = "PARAM_ACTIVATION_DATA";
    public final static String PARAM_APIKEY = "PARAM_APIKEY";
    public final static String PARAM_LKMS_ENDPOINT_VERSION = "PARAM_LKMS_ENDPOINT_VERSION";
    public final static String PARAM_LICENSE_ID = "PARAM_LICENSE_ID";
    public final static String PARAM_URL = "PARAM_URL";


}
