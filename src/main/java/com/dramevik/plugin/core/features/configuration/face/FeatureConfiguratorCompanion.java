/*
 * An empty companion holder with no members. The public constructor ignores its marker argument
 * and delegates to the private one.
 */
package com.dramevik.plugin.core.features.configuration.face;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FeatureConfiguratorCompanion {
    private FeatureConfiguratorCompanion() {
    }

    public FeatureConfiguratorCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
