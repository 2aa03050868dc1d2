/*
 * Reports the camera permission as the only permission to request. The getter returns the same
 * array instance on each call, so a caller that writes into it changes what later callers see.
 */
package com.dramevik.smartsdk.sample.commons.face.permission;

import android.Manifest;

import com.dramevik.smartsdk.sample.commons.permission.PermissionInfo;

public final class FacePermissionInfo implements PermissionInfo {

    private final String[] PERMISSIONS_TO_REQUEST = {Manifest.permission.CAMERA};

    @Override
    public String[] getPERMISSIONS_TO_REQUEST() {
        return PERMISSIONS_TO_REQUEST;
    }
}
