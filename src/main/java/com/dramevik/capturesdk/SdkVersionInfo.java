/*
 * Reports a fixed SDK version string through IBioSdkInfo, reading no build or runtime data.
 */
package com.dramevik.capturesdk;

import com.jalravik.mph_bio_sdk.android.sdk.common.IBioSdkInfo;

public class SdkVersionInfo implements IBioSdkInfo {
    @Override
    public String getVersion() {
        return "4.31.0";
    }
}
