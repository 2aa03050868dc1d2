/*
 * BaseProvider for the given authority with the fixed path "users"; a null authority fails the
 * check.
 */
package com.dramevik.capturesdk;

import kotlin.jvm.internal.Intrinsics;

public final class UsersContentUri extends BaseProvider {
    public UsersContentUri(String authority) {
        super(authority, "users");
        Intrinsics.checkNotNullParameter(authority, "authority");
    }
}
