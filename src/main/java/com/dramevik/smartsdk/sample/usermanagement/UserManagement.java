package com.dramevik.smartsdk.sample.usermanagement;

import kotlin.Unit;

import com.dramevik.smartsdk.sample.usermanagement.model.AppUser;

import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.UUID;

/**
 * All operations except anyUserEnrolled suspend through a continuation and complete with Unit or
 * the user list.
 */
public interface UserManagement {
    /**
     * Stores or updates the given user
     *
     * @param appUser User to store
     */
    Object save(AppUser appUser, Continuation<? super Unit> continuation);

    /**
     * Retrieves all stored [AppUser]s
     *
     * @see AppUser
     */
    Object list(Continuation<? super List<AppUser>> continuation);

    Object remove(UUID userId, Continuation<? super Unit> continuation);

    Object removeAll(Continuation<? super Unit> continuation);

    boolean anyUserEnrolled();
}
