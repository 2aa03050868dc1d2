/*
 * The three states a license can report through getStatus.
 */
package com.jalravik.lkms.android.sdk.lkms_core.license;

public enum LicenseStatus {

    CREATED,
    ACTIVE,
    INVALID
}
