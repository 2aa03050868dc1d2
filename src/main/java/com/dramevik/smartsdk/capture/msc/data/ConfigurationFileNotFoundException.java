/*
 * Reports that no configuration file exists at the given path, which goes into the message; a null
 * path throws NullPointerException.
 */
package com.dramevik.smartsdk.capture.msc.data;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigurationFileNotFoundException extends CaptureOptionsError
{
    public ConfigurationFileNotFoundException(final String filePath) {
        super("Configuration file could not be found in location: " + java.util.Objects.requireNonNull(filePath, "filePath") + '.', null);
    }
}
