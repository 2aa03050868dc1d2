/*
 * Wires a user service from its stores. Users and templates share one biometric database wrapper,
 * while images go to app-private files.
 */
package com.dramevik.smartsdk.sample.usermanagement;

import android.content.Context;

import com.dramevik.smartsdk.sample.usermanagement.store.AndroidInternalFileStore;
import com.dramevik.smartsdk.sample.usermanagement.store.BioUserStore;
import com.dramevik.smartsdk.sample.usermanagement.store.BioUserTemplateStore;
import com.dramevik.smartsdk.sample.usermanagement.store.UserImageStore;
import com.dramevik.smartsdk.sample.usermanagement.wrapper.MorphoBioStoreDBWrapper;

public final class UserManagementProvider {
    private final Context context;

    public UserManagementProvider(Context context) {
        this.context = context;
    }

    /**
     * Each call builds a fresh database wrapper and fresh stores, so repeated calls yield
     * independent services.
     */
    public final UserService provideUserService() {
        // Sharing this one wrapper keeps the user and template stores on the same database
        // instance.
        MorphoBioStoreDBWrapper morphoBioStoreDBWrapper = new MorphoBioStoreDBWrapper(this.context);
        return new UserService(new BioUserStore(morphoBioStoreDBWrapper), new BioUserTemplateStore(morphoBioStoreDBWrapper), new UserImageStore(new AndroidInternalFileStore(this.context)));
    }
}
