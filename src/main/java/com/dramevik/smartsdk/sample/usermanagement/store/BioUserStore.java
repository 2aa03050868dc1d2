/*
 * Keeps biometric users in the SDK database wrapper and logs each operation. getUser reports a
 * missing user as a Kotlin Result failure rather than throwing. saveUser uses that result to
 * decide between updating an existing user and adding a new one.
 */
package com.dramevik.smartsdk.sample.usermanagement.store;

import kotlin.ResultKt;

import android.util.Log;

import kotlin.Result;

import com.dramevik.smartsdk.sample.usermanagement.wrapper.BioStoreDBWrapper;
import com.jalravik.mph_bio_sdk.android.sdk.content_provider.helper.IUser;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.UUID;

import kotlin.jvm.internal.DefaultConstructorMarker;


public final class BioUserStore implements UserStore {
    public static final Companion Companion = new Companion(null);
    private static final String TAG = "BioUserStore";
    private final BioStoreDBWrapper bioDatabase;

    public BioUserStore(BioStoreDBWrapper bioDatabase) {
        this.bioDatabase = bioDatabase;
    }

    @Override
    public Object getUser(UUID userId) {
        Log.d(TAG, "Getting user with id: " + userId);
        try {
            // On success the IUser itself is returned. A NoSuchElementException from the wrapper
            // becomes a failure value, and any other exception propagates.
            return this.bioDatabase.getUser(userId);
        } catch (NoSuchElementException e) {
            return ResultKt.createFailure(e);
        }
    }

    @Override
    public List<IUser> listUsers() {
        Log.d(TAG, "Listing users");
        return this.bioDatabase.listUsers();
    }

    @Override
    public void removeUser(UUID userId) {
        Log.d(TAG, "Removing user with id: " + userId);
        this.bioDatabase.removeUser(userId);
    }

    @Override
    public void saveUser(IUser user) {
        Log.d(TAG, "Saving user: " + user.getName() + " in database");
        UUID uuid = user.getUuid();
        // This is an upsert by UUID: a user whose id is already stored is updated, and otherwise
        // the user is added. The two checks below are mutually exclusive, so exactly one database
        // write happens.
        Object storedUser = getUser(uuid);
        if (!(storedUser instanceof Result.Failure)) {
            this.bioDatabase.updateUser(user);
        }
        if (storedUser instanceof Result.Failure) {
            this.bioDatabase.addUser(user);
        }
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
