package app.util;

import kotlin.jvm.internal.StringCompanionObject;

/** String.Companion.empty(): the empty string. */
public final class StringExt {
    private StringExt() {
    }

    public static String empty(StringCompanionObject companion) {
        return "";
    }
}
