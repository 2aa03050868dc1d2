/*
 * Defers fetching one user. Invoke passes the captured resolver and user UUID to getUser and
 * returns whatever it yields, so the store is not read at construction time.
 */
package com.jalravik.mph_bio_sdk.android.sdk.content_provider;

import android.content.ContentResolver;

import com.jalravik.mph_bio_sdk.android.sdk.content_provider.helper.IUser;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BioStoreDBDelegateGetUserActionClosure extends Lambda<IUser> implements Function0<IUser> {
    public final IMorphoBioStoreDB $db;
    public final ContentResolver $resolver;
    public final UUID $userId;

    public BioStoreDBDelegateGetUserActionClosure(IMorphoBioStoreDB db, ContentResolver resolver, UUID uuid) {
        super(0);
        this.$db = db;
        this.$resolver = resolver;
        // The value is stored under the name userId, and every invoke queries with it.
        this.$userId = uuid;
    }

    @Override
    public final IUser invoke() {
        return this.$db.getUser(this.$resolver, this.$userId);
    }
}
