/*
 * Contract for a user store keyed by UUID, in which adding a user yields a Uri and updating one
 * yields an int.
 */
package com.dramevik.capturesdk;

import android.net.Uri;

import com.dramevik.smartsdk.experimental.api.biostore.User;

import java.util.List;
import java.util.UUID;

public interface UserStore2 {
    Uri addUser(User user);

    void removeUser(UUID userUUID);

    int updateUser(User user);

    User getUser(UUID userUUID);

    List<User> listUsers();

    void clear();
}
