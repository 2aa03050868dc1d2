package com.dramevik.smartsdk.sample.usermanagement.store;

import com.jalravik.mph_bio_sdk.android.sdk.content_provider.helper.IUser;

import java.util.List;
import java.util.UUID;

/**
 * Users are identified by UUID; getUser yields the IUser or a Result.Failure.
 */
public interface UserStore {
    /**
     * Save user data to storage
     */
    void saveUser(IUser user);

    /**
     * Remove user with given id
     */
    void removeUser(UUID userId);

    /**
     * Get all users data stored in storage
     */
    List<IUser> listUsers();

    /**
     * Retrieves the user with given id, or a failure result if there is none.
     */
    Object getUser(UUID userId);
}
