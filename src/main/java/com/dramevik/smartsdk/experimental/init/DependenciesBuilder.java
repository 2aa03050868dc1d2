/*
 * Collects components keyed by DependencyKey while a configuration function runs;
 * SDKDependencies.Companion.configure copies the collected map afterwards.
 */
package com.dramevik.smartsdk.experimental.init;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class DependenciesBuilder {
    private final Map<DependencyKey<Object>, Object> dependencies = new HashMap();

    public final <A> void add(final DependencyKey<? extends A> key, final A component) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(component, "component");
        // A second add for the same key replaces the earlier component.
        this.dependencies.put((DependencyKey<Object>) key, component);
    }

    public final Map<DependencyKey<Object>, Object> getDependencies$AndroidBiometricSDK_lkmsBiometry_documentRelease() {
        return this.dependencies;
    }
}
