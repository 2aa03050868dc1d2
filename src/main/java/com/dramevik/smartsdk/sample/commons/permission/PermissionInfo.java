/*
 * Exposes the array of permission names to request.
 */
package com.dramevik.smartsdk.sample.commons.permission;

public interface PermissionInfo {

    String[] getPERMISSIONS_TO_REQUEST();
}
