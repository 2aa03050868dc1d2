/*
 * Typed marker keys for the dependency map, each a singleton nested subclass whose type parameter
 * sets what resolve returns.
 */
package com.dramevik.smartsdk.experimental.init;

import com.dramevik.smartsdk.experimental.api.biostore.BioStoreRepository;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class DependencyKey<A> {
    /**
     * Private, so only nested subclasses can exist; none override equals, so map lookups match
     * each key by its single INSTANCE.
     */
    private DependencyKey() {
    }

    public DependencyKey(final DefaultConstructorMarker $constructor_marker) {
        this();
    }
    
    public static final class AsyncEngineKey extends DependencyKey<Object> {
        public static final AsyncEngineKey INSTANCE;
        
        private AsyncEngineKey() {
            super(null);
        }
        
        static {
            INSTANCE = new AsyncEngineKey();
        }
    }
    
    /**
     * Resolving with this key returns a BioStoreRepository without a cast at the call site.
     */
    public static final class BioStoreDaoKey extends DependencyKey<BioStoreRepository> {
        public static final BioStoreDaoKey INSTANCE;
        
        private BioStoreDaoKey() {
            super(null);
        }
        
        static {
            INSTANCE = new BioStoreDaoKey();
        }
    }
}
