package com.dramevik.capturesdk;

import zb.Intrinsics;

public abstract class BaseProvider {
    public final ProviderUris uris;

    public BaseProvider(String authority, String table) {
        Intrinsics.i(authority, "authority");
        Intrinsics.i(table, "table");
        this.uris = new ProviderUris(authority, table);
    }
}
