/*
 * Captures a database and a resolver so that a later invoke clears the store through them, passing
 * back whatever clear returns unchanged as an Object.
 */
package com.jalravik.mph_bio_sdk.android.sdk.content_provider;

import android.content.ContentResolver;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BioStoreDBDelegateClearActionClosure extends Lambda<Object> implements Function0<Object> {
    public final IMorphoBioStoreDB $db;
    public final ContentResolver $resolver;

    public BioStoreDBDelegateClearActionClosure(IMorphoBioStoreDB db, ContentResolver resolver) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.$db = db;
        this.$resolver = resolver;
    }

    @Override
    public final Object invoke() {
        return this.$db.clear(this.$resolver);
    }
}
