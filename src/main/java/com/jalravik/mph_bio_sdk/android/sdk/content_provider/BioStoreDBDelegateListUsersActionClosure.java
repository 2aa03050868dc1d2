/*
 * Defers listing all users. The constructor keeps only the database and resolver, since listUsers
 * takes no other argument, and invoke returns that call's list unchanged.
 */
package com.jalravik.mph_bio_sdk.android.sdk.content_provider;

import android.content.ContentResolver;

import com.jalravik.mph_bio_sdk.android.sdk.content_provider.helper.IUser;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BioStoreDBDelegateListUsersActionClosure extends Lambda<List<IUser>> implements Function0<List<IUser>> {
    public final IMorphoBioStoreDB $db;
    public final ContentResolver $resolver;

    /**
     * No id or filter is captured, so every invoke requests the same full listing.
     */
    public BioStoreDBDelegateListUsersActionClosure(IMorphoBioStoreDB db, ContentResolver resolver) {
        super(0);
        this.$db = db;
        this.$resolver = resolver;
    }

    @Override
    public final List<IUser> invoke() {
        return this.$db.listUsers(this.$resolver);
    }
}
