package com.jalravik.mph_bio_sdk.android.sdk.content_provider;

import android.database.Cursor;

import functions.UnaryFunction;

import lambdas.LambdaBase;

public final class ContentProviderExtensionsReadStringFromColumnClosure extends LambdaBase implements UnaryFunction<Integer, String> {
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
