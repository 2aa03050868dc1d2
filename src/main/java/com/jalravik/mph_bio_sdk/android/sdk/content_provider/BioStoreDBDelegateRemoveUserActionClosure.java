/*
 * Defers removing one user by UUID. Invoke calls invoke_2, which passes the captured resolver and
 * id to removeUser, and then returns Unit.
 */
package com.jalravik.mph_bio_sdk.android.sdk.content_provider;

import android.content.ContentResolver;

import kotlin.Unit;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BioStoreDBDelegateRemoveUserActionClosure extends Lambda implements Function0 {
    public final IMorphoBioStoreDB $db;
    public final ContentResolver $resolver;
    public final UUID $userId;

    public BioStoreDBDelegateRemoveUserActionClosure(IMorphoBioStoreDB db, ContentResolver resolver, UUID uuid) {
        super(0);
        this.$db = db;
        this.$resolver = resolver;
        this.$userId = uuid;
    }

    @Override
    public Object invoke() {
        // The removal must finish before Unit.INSTANCE is returned; an exception from removeUser
        // skips the return entirely.
        invoke_2();
        return Unit.INSTANCE;
    }

    public final void invoke_2() {
        this.$db.removeUser(this.$resolver, this.$userId);
    }
}
