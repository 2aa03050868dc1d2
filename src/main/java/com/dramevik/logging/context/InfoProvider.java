package com.dramevik.logging.context;

import com.dramevik.logging.model.DeviceInfo;
import com.dramevik.logging.model.LicenseInfo;

import java.util.Map;

/**
 * Exposes additional metadata and device info; license info can only be set through this
 * interface.
 */
public interface InfoProvider {

    /**
     * Additional metadata.
     */
    Map<String, Object> getAdditionalInfo();

    /**
     * Sets the {@link LicenseInfo}.
     */
    void setLicenseInfo(LicenseInfo licenseInfo);

    /**
     * Replaces the additional metadata.
     */
    void setAdditionalInfo(Map<String, ? extends Object> additionalInfo);

    /**
     * Current {@link DeviceInfo}.
     */
    DeviceInfo getDeviceInfo();

}
