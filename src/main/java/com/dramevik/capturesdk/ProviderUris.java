package com.dramevik.capturesdk;

import android.net.Uri;

import zb.Intrinsics;

public final class ProviderUris {
    public final Uri baseUri;
    public final String dirMimeType;
    public final String itemMimeType;
    public final Uri tableUri;

    public ProviderUris(String authority, String table) {
        Intrinsics.i(authority, "authority");
        Intrinsics.i(table, "table");
        Uri parse = Uri.parse("content://" + authority);
        Intrinsics.h(parse, "Uri.parse(\"content://$authority\")");
        this.baseUri = parse;
        Uri withAppendedPath = Uri.withAppendedPath(parse, table);
        Intrinsics.h(withAppendedPath, "Uri.withAppendedPath(baseUri, table)");
        this.tableUri = withAppendedPath;
        this.dirMimeType = "vnd.android.cursor.dir/vnd." + authority + "." + table;
        this.itemMimeType = "vnd.android.cursor.item/vnd." + authority + "." + table;
    }
}
