/*
 * Wraps one non-null version string. LoggingManager uses it for each plugin's version and for the
 * logging library's version.
 */
package com.dramevik.smartsdk.analytics;

import kotlin.jvm.internal.Intrinsics;

public final class Info {
    private final String version;

    public Info(String version) {
        Intrinsics.checkNotNullParameter(version, "version");
        this.version = version;
    }


    public final String getVersion() {
        return this.version;
    }
}
