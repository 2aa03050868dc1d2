/*
 * Defers updating a stored user. Invoke forwards the captured resolver and user to updateUser and
 * returns its result as an Object.
 */
package com.jalravik.mph_bio_sdk.android.sdk.content_provider;

import android.content.ContentResolver;

import com.jalravik.mph_bio_sdk.android.sdk.content_provider.helper.IUser;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BioStoreDBDelegateUpdateUserActionClosure extends Lambda<Object> implements Function0<Object> {
    public final IMorphoBioStoreDB $db;
    public final ContentResolver $resolver;
    public final IUser $user;

    public BioStoreDBDelegateUpdateUserActionClosure(IMorphoBioStoreDB db, ContentResolver resolver, IUser user) {
        super(0);
        this.$db = db;
        this.$resolver = resolver;
        // The user is held by reference, so updateUser receives the user's state at invoke time,
        // not at construction.
        this.$user = user;
    }

    @Override
    public final Object invoke() {
        return this.$db.updateUser(this.$resolver, this.$user);
    }
}
