/*
 * Reports that the named feature is absent from the configuration file; the non-null feature name
 * begins the message.
 */
package com.dramevik.smartsdk.capture.msc.data;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureConfigurationMissingException extends CaptureOptionsError
{
    public FeatureConfigurationMissingException(final String feature) {
        super(java.util.Objects.requireNonNull(feature, "feature") + " has not been found in configuration file.", null);
    }
}
