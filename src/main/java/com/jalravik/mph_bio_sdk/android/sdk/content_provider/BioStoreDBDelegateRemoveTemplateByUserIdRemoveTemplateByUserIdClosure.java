/*
 * Defers removing the templates tied to one user id, exposing the count-returning call as a
 * zero-argument function.
 */
package com.jalravik.mph_bio_sdk.android.sdk.content_provider;

import android.content.ContentResolver;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BioStoreDBDelegateRemoveTemplateByUserIdRemoveTemplateByUserIdClosure extends Lambda implements Function0 {
    public final IMorphoBioStoreDB $db;
    public final ContentResolver $resolver;
    public final UUID $userId;

    public BioStoreDBDelegateRemoveTemplateByUserIdRemoveTemplateByUserIdClosure(IMorphoBioStoreDB db, ContentResolver resolver, UUID uuid) {
        super(0);
        this.$db = db;
        this.$resolver = resolver;
        this.$userId = uuid;
    }

    /**
     * Returns the int from removeTemplateByUserId directly, for callers that hold this concrete
     * type.
     */
    public final int invoke_2() {
        return this.$db.removeTemplateByUserId(this.$resolver, this.$userId);
    }

    @Override
    public Object invoke() {
        // The int is autoboxed to an Integer to fit Function0's Object result.
        return invoke_2();
    }
}
