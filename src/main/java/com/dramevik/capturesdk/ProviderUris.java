package com.dramevik.capturesdk;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class ProviderUris {
    public final Uri baseUri;
    public final String dirMimeType;
    public final String itemMimeType;
    public final Uri tableUri;

    public ProviderUris(String authority, String table) {
        Intrinsics.checkNotNullParameter(authority, "authority");
        Intrinsics.checkNotNullParameter(table, "table");
        Uri parse = Uri.parse("content://" + authority);
        Intrinsics.checkNotNullExpressionValue(parse, "Uri.parse(\"content://$authority\")");
        this.baseUri = parse;
        Uri withAppendedPath = Uri.withAppendedPath(parse, table);
        Intrinsics.checkNotNullExpressionValue(withAppendedPath, "Uri.withAppendedPath(baseUri, table)");
        this.tableUri = withAppendedPath;
        this.dirMimeType = "vnd.android.cursor.dir/vnd." + authority + "." + table;
        this.itemMimeType = "vnd.android.cursor.item/vnd." + authority + "." + table;
    }
}
