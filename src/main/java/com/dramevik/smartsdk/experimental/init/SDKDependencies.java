/*
 * Holds the finished key-to-component map and hands components out by key. Instances are built
 * through Companion.configure, which runs a configuration function on a fresh DependenciesBuilder
 * and then copies the builder's map into the new object.
 */
package com.dramevik.smartsdk.experimental.init;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class SDKDependencies {
    public static final Companion Companion;
    private final Map<DependencyKey<Object>, Object> dependencies;

    private SDKDependencies(final Map<DependencyKey<Object>, ?> dependencies) {
        this.dependencies = (Map<DependencyKey<Object>, Object>)dependencies;
    }

    public SDKDependencies(final Map map, final DefaultConstructorMarker $constructor_marker) {
        this(map);
    }
    
    /**
     * Looks the key up in the map and casts the result to the key's type. The cast is unchecked,
     * so a component of another type fails only where the caller uses it.
     */
    public final <A> A resolve(final DependencyKey<? extends A> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        final Object component = this.dependencies.get(key);
        if (component == null) {
            // An unregistered key throws, with the key's string form in the message, rather than
            // returning null.
            throw new RuntimeException(Intrinsics.stringPlus("missing dependency for ", key));
        }
        return (A)component;
    }
    
    static {
        Companion = new Companion(null);
    }
    
    public static final class Companion
    {
        private Companion() {
        }

        public Companion(final DefaultConstructorMarker $constructor_marker) {
            this();
        }
        
        public final SDKDependencies configure(final Function1<? super DependenciesBuilder, Unit> dependenciesConfiguration) {
            Intrinsics.checkNotNullParameter(dependenciesConfiguration, "dependenciesConfiguration");
            final DependenciesBuilder builder = new DependenciesBuilder();
            dependenciesConfiguration.invoke(builder);
            // toMap copies the entries, so later changes to the builder's map do not reach this
            // instance.
            return new SDKDependencies(MapsKt.toMap(builder.getDependencies$AndroidBiometricSDK_lkmsBiometry_documentRelease()), null);
        }
    }
}
