/*
 * BaseProvider for the given authority with the fixed path "templates"; a null authority fails the
 * check.
 */
package com.dramevik.capturesdk;

import kotlin.jvm.internal.Intrinsics;

public final class TemplatesContentUri extends BaseProvider {
    public TemplatesContentUri(String authority) {
        super(authority, "templates");
        Intrinsics.checkNotNullParameter(authority, "authority");
    }
}
