/*
 * Constants for any implementer: the UTF-8 charset name and key names for status, data, id, OS
 * version and terminal details such as ROM, model and brand.
 */
package com.jalravik.lkms.android.sdk.lkms_core.network;

public interface RestParams {

    /**
     * Encoding name
     */
    public static final String UTF_8 = "UTF-8";

    /**
     * Parameter key names
     */
    public static final String PARAM_KEY_STATUS = "status";
    public static final String PARAM_KEY_DATA = "data";
    public static final String PARAM_KEY_ID = "id";
    public static final String PARAM_KEY_VERSION_OS = "version_os";
    public static final String PARAM_KEY_TERMINAL_INFORMATION = "terminalInformation";
    public static final String PARAM_KEY_TERMINAL_ROM = "ROM";
    public static final String PARAM_KEY_TERMINAL_MODEL = "model";
    public static final String PARAM_KEY_TERMINAL_BRAND = "brand";
    public static final String PARAM_KEY_OS = "os";

}
