package com.jalravik.mph_bio_sdk.android.sdk.common;

import java.io.Serializable;

/**
 * This interface gives information about the BioSdk build
 */

public interface IBioSdkInfo extends Serializable {
    /**
     * @return this method returns the number of the BioSdk version
     */
    String getVersion();
}
