/*
 * Answers the above-M check with a fixed true, without reading the device's actual version.
 */
package com.dramevik.smartsdk.sample.commons.permission;

public final class StaticVersionInfo implements VersionInfoProvider {

    @Override
    public boolean isAboveMVersion() {
        return true;
    }
}
