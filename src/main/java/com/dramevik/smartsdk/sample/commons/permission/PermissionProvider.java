package com.dramevik.smartsdk.sample.commons.permission;

/**
 * Pairs requesting the required permissions with checking whether they are granted.
 */
public interface PermissionProvider {

    /**
     * Request all required permissions
     */
    void requestPermissions();

    /**
     * Check if required permissions are granted
     *
     * @return boolean
     */
    boolean permissionsGranted();
}
