package com.dramevik.smartsdk.sample.license.provider;

public interface LicenseStore {
    /**
     * Restores existing LKMS licence.
     */
    Object restoreLicence();
}
