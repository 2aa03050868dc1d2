/*
 * Base for providers that build their content URIs and MIME type strings once, at construction,
 * from an authority and a table name.
 */
package com.dramevik.capturesdk;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseProvider {
    public final ProviderUris uris;

    public BaseProvider(String authority, String table) {
        Intrinsics.checkNotNullParameter(authority, "authority");
        Intrinsics.checkNotNullParameter(table, "table");
        this.uris = new ProviderUris(authority, table);
    }
}
