package com.dramevik.capturesdk;

import java.util.Arrays;

import zb.Intrinsics;

public final class SqlQuery {
    public final String[] args;
    public final String selection;

    public SqlQuery(String selection, String[] args) {
        Intrinsics.i(selection, "selection");
        Intrinsics.i(args, "args");
        this.selection = selection;
        this.args = args;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Query(selection='");
        builder.append(this.selection);
        builder.append("', args=");
        String arrays = Arrays.toString(this.args);
        Intrinsics.h(arrays, "java.util.Arrays.toString(this)");
        builder.append(arrays);
        builder.append(')');
        return builder.toString();
    }
}
