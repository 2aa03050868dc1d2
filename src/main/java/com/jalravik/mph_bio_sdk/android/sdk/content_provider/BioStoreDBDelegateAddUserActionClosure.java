/*
 * Defers adding a user until invoke runs. The constructor captures the database, resolver and
 * user, and invoke passes them to addUser and then returns the user's UUID.
 */
package com.jalravik.mph_bio_sdk.android.sdk.content_provider;

import android.content.ContentResolver;

import com.jalravik.mph_bio_sdk.android.sdk.content_provider.helper.IUser;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BioStoreDBDelegateAddUserActionClosure extends Lambda<UUID> implements Function0<UUID> {
    public final IMorphoBioStoreDB $db;
    public final ContentResolver $resolver;
    public final IUser $user;

    public BioStoreDBDelegateAddUserActionClosure(IMorphoBioStoreDB db, ContentResolver resolver, IUser user) {
        super(0);
        this.$db = db;
        this.$resolver = resolver;
        this.$user = user;
    }

    @Override
    public final UUID invoke() {
        this.$db.addUser(this.$resolver, this.$user);
        // This is read after addUser returns; if addUser throws, invoke propagates the exception
        // and returns nothing.
        return this.$user.getUuid();
    }
}
