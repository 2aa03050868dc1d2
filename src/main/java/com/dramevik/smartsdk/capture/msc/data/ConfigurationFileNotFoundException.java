package com.dramevik.smartsdk.capture.msc.data;

import runtime.Intrinsics;

public final class ConfigurationFileNotFoundException extends CaptureOptionsError
{
    public ConfigurationFileNotFoundException(final String filePath) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        super("Configuration file could not be found in location: " + filePath + '.', null);
    }
}
