/*
 * Single query for whether the platform version counts as above M.
 */
package com.dramevik.smartsdk.sample.commons.permission;

public interface VersionInfoProvider {

    boolean isAboveMVersion();
}
