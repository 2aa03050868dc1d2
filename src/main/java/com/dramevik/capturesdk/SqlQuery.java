/*
 * Pairs an SQL selection string with its array of arguments, and can print both.
 */
package com.dramevik.capturesdk;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class SqlQuery {
    /**
     * The array is kept as passed in, so changes the caller makes to it afterwards show in this
     * query.
     */
    public final String[] args;
    public final String selection;

    public SqlQuery(String selection, String[] args) {
        Intrinsics.checkNotNullParameter(selection, "selection");
        Intrinsics.checkNotNullParameter(args, "args");
        this.selection = selection;
        this.args = args;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Query(selection='");
        builder.append(this.selection);
        builder.append("', args=");
        String arrays = Arrays.toString(this.args);
        Intrinsics.checkNotNullExpressionValue(arrays, "java.util.Arrays.toString(this)");
        builder.append(arrays);
        builder.append(')');
        return builder.toString();
    }
}
