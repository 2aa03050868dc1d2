/*
 * Adapts a Cursor into a one-argument function returning the string in the column at a given
 * index. The boxed Integer overload unboxes and delegates to the int overload, which calls
 * getString.
 */
package com.jalravik.mph_bio_sdk.android.sdk.content_provider;

import android.database.Cursor;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ContentProviderExtensionsReadStringFromColumnClosure extends Lambda<String> implements Function1<Integer, String> {
    public final Cursor cursor;

    public ContentProviderExtensionsReadStringFromColumnClosure(Cursor cursor) {
        super(1);
        this.cursor = cursor;
    }

    @Override
    public String invoke(Integer index) {
        return invoke(((Number) index).intValue());
    }

    public final String invoke(int index) {
        return this.cursor.getString(index);
    }
}
