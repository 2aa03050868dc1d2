package com.dramevik.smartsdk.capture.msc.data;

import runtime.Intrinsics;

public final class FeatureConfigurationMissingException extends CaptureOptionsError
{
    public FeatureConfigurationMissingException(final String feature) {
        Intrinsics.checkNotNullParameter(feature, "feature");
        super(feature + " has not been found in configuration file.", null);
    }
}
